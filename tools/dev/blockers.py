#!/usr/bin/env python3
"""Ranks the files that keep others out of the build: compiles every Java file at once (Kotlin classes of the last
fixpoint on the class path), and for each file with errors of its own counts the excluded files that reach it by reference.
Writes target/dev/blockers.txt (count, file, first error). Run fixpoint.py first.

Run tools/dev/setup.sh first (it runs `mvn generate-sources` and fills target/dev).
Env: GRAPH_ROUNDS (default 1): in the first N javac rounds, also drop the importers of failing files (fast, over-approximate).
Writes target/dev/excluded.txt, kt_included.txt, errors.txt; classes in target/dev/fp-out."""
import os, re, subprocess, sys, collections
ROOT = os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))); os.chdir(ROOT); SRC = ROOT + '/src/main/java'; STUBS = ROOT + '/stubs'; GEN = ROOT + '/target/generated-sources/aapt'
D = ROOT + '/target/dev'; T = ROOT + '/tools/dev'
ALWAYS_OUT = set(l.strip() for l in open(T + '/always_out.txt') if l.strip())
cp = open(D + '/cp.txt').read().strip() + ':' + D + '/aar-classes'
kcp = open(D + '/kotlinc-cp.txt').read().strip()
lombok = os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar')

def files_under(d, ext):
    out = []
    for dp, dn, fn in os.walk(d):
        out += [os.path.join(dp, f) for f in fn if f.endswith(ext)]
    return out
def ok(f): return os.path.relpath(f, SRC) not in ALWAYS_OUT and not re.search(r'\.\d+\.(java|kt)$', f)
src = [f for f in files_under(SRC, '.java') if ok(f)]
ksrc = [f for f in files_under(SRC, '.kt') if ok(f)]
stubs = []  # stubs/ files are candidates like the others
src += files_under(STUBS, '.java') if os.path.isdir(STUBS) else []
kstubs = []
ksrc += files_under(STUBS, '.kt') if os.path.isdir(STUBS) else []
gen = files_under(GEN, '.java')

pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\.\*)?', re.M)
word_re = re.compile(r'\b([A-Z]\w*)\b')
cls_of = {}; info = {}
for f in src + ksrc:
    t = open(f, encoding='utf-8', errors='replace').read()
    m = pkg_re.search(t); pkg = m.group(1) if m else ''
    name = os.path.basename(f).rsplit('.', 1)[0]
    cls_of[pkg + '.' + name] = f
    info[f] = (pkg, t)
rdeps = collections.defaultdict(set); by_pkg = collections.defaultdict(dict)
for fq, f in cls_of.items():
    p, n = fq.rsplit('.', 1) if '.' in fq else ('', fq)
    by_pkg[p][n] = f
for f, (pkg, t) in info.items():
    for imp in imp_re.findall(t):
        parts = imp.split('.')
        for k in range(len(parts), 0, -1):
            g = cls_of.get('.'.join(parts[:k]))
            if g: rdeps[g].add(f); break
    for n in set(word_re.findall(t)) & by_pkg[pkg].keys():
        g = by_pkg[pkg][n]
        if g != f: rdeps[g].add(f)

jin = set(src); kin = set(ksrc)
jerr_re = re.compile(r'^(/[^:]+\.java):\d+: error:', re.M)
kerr_re = re.compile(r'^(?:e: file://)?([^:\s]+\.(?:kt|java)):\d+:\d+:? error: ', re.M)
def drop_with_importers(bad, use_graph):
    drop = set(bad); stack = list(bad)
    while stack and use_graph:
        g = stack.pop()
        for u in rdeps[g]:
            if (u in jin or u in kin) and u not in drop:
                drop.add(u); stack.append(u)
    return drop

ex = set(os.path.join(SRC, l.strip()) for l in open(D + '/excluded.txt') if l.strip())
javas = [f for f in src if f.endswith('.java')]
open(D + '/all-files.txt', 'w').write('\n'.join(javas + gen))
r = subprocess.run(['javac', '-d', D + '/bl-out', '-cp', cp + ':' + D + '/kt-out', '-processorpath', lombok, '-encoding', 'UTF-8', '-nowarn',
                    '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-implicit:none', '-J-Xmx5g', '@' + D + '/all-files.txt'],
                   capture_output=True, text=True)
out = r.stdout + r.stderr; open(D + '/all-errors.txt', 'w').write(out)
first = {}
for m in re.finditer(r'^(/[^:]+\.java):(\d+): error: (.*)$', out, re.M):
    first.setdefault(m.group(1), m.group(3))

kex = set(f for f in ksrc if os.path.relpath(f, SRC) in set(l.strip() for l in open(D + '/excluded.txt')))
for f in kex: first.setdefault(f, 'Kotlin file not compiling (see errors-kt.txt)')
counts = []
for g in first:
    seen = {g}; stack = [g]
    while stack:
        for u in rdeps[stack.pop()]:
            if u not in seen and (u in ex): seen.add(u); stack.append(u)
    counts.append((len(seen) - 1, g))
counts.sort(reverse=True)
with open(D + '/blockers.txt', 'w') as w:
    for n, g in counts:
        w.write(f'{n}\t{os.path.relpath(g, ROOT)}\t{first[g][:150]}\n')
print(len(first), 'files with errors of their own; top:'); print(''.join(open(D + '/blockers.txt').readlines()[:40]))
