#!/usr/bin/env python3
"""Largest set of files under src/main/java (+ stubs/) that compiles (Kotlin + Java), closed under references.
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
rnd = 0; graph_rounds = int(os.environ.get('GRAPH_ROUNDS', '1'))
def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode and not re.search(r': error: |^error: |^e: ', r.stdout + r.stderr, re.M):
        sys.exit(f'{cmd[0]} failed without errors (exit {r.returncode}; out of memory?): ' + (r.stdout + r.stderr)[-2000:])
    return r.stdout + r.stderr
while True:
    rnd += 1
    changed = False
    # Kotlin first (it reads the Java sources for their declarations)
    while kin or kstubs:
        subprocess.run(['rm', '-rf', D + '/kt-out'])
        open(D + '/fp-kfiles.txt', 'w').write('\n'.join(sorted(kin) + kstubs + sorted(jin) + stubs + gen))
        args = sorted(kin) + kstubs + sorted(jin) + stubs + gen
        out = run(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', D + '/kt-out', '-jvm-target', '17',
                   '-no-stdlib', '-no-reflect', '-nowarn', '-Xjdk-release=17', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp] + args)
        open(D + '/errors-kt.txt', 'w').write(out)
        if 'Could not find or load main class' in out or 'Exception in thread' in out:
            print(out[:2000]); sys.exit('kotlinc did not run')
        bad = set(os.path.abspath(x) for x in kerr_re.findall(out))
        kbad = bad & kin; other = bad - kin
        print(f'round {rnd} kotlin: {len(kin)} kt files, {len(kbad)} with errors; {len(other)} others named', flush=True)
        if other - set(stubs) - set(kstubs):
            # a Java file named by kotlinc (e.g. a declaration it can't read): drop it too
            jb = (other & jin)
            if jb: jin -= drop_with_importers(jb, False); changed = True
        if other & (set(stubs) | set(kstubs)):
            print('kotlin errors in stubs:', sorted(other & (set(stubs) | set(kstubs)))[:10]); sys.exit(1)
        if not kbad and not (other & jin): break
        kin -= kbad; changed = True
    subprocess.run(['rm', '-rf', D + '/fp-out']); os.makedirs(D + '/fp-out')
    files = sorted(jin) + stubs + gen
    open(D + '/fp-files.txt', 'w').write('\n'.join(files))
    kcls = ':' + D + '/kt-out' if (kin or kstubs) else ''
    out = run(['javac', '-d', D + '/fp-out', '-cp', cp + kcls, '-processorpath', lombok, '-encoding', 'UTF-8', '-nowarn',
               '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-implicit:none', '-J-Xmx6g', '@' + D + '/fp-files.txt'])
    open(D + '/errors.txt', 'w').write(out)
    bad = set(jerr_re.findall(out))
    badsrc = bad & jin; other = bad - jin
    print(f'round {rnd} java: {len(jin)} files, {len(badsrc)} with errors ({len(other)} in stubs/gen)', flush=True)
    if other:
        print('errors outside src/main/java:', sorted(other)[:20]); sys.exit(1)
    if badsrc:
        drop = drop_with_importers(badsrc, rnd <= graph_rounds)
        jin -= drop; kin -= drop; changed = True
    if not changed: break
if kin or kstubs:
    subprocess.run('cp -r ' + D + '/kt-out/. ' + D + '/fp-out/', shell=True)
allsrc = set(src) | set(ksrc)
excl = sorted(os.path.relpath(f, SRC) for f in allsrc - jin - kin if f.startswith(SRC + '/'))
open(D + '/stubs_excluded.txt', 'w').write(''.join(os.path.relpath(f, STUBS) + '\n' for f in sorted(allsrc - jin - kin) if f.startswith(STUBS + '/')))
open(D + '/excluded.txt', 'w').write('\n'.join(excl) + '\n')
open(D + '/kt_included.txt', 'w').write('\n'.join(sorted(os.path.relpath(f, SRC) for f in kin if f.startswith(SRC + '/'))) + '\n')
print(f'compiles: {len(jin)} of {len(src)} java, {len(kin)} of {len(ksrc)} kotlin; excluded {len(excl)}')
