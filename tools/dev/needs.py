#!/usr/bin/env python3
"""Lists, for the given files, the not-built files they reach by reference that have errors of their own
(from target/dev/all-errors.txt of the last blockers.py run), nearest first. Usage: needs.py FILE..."""
import os, re, sys, collections
ROOT = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')); SRC = ROOT + '/src/main/java'; D = ROOT + '/target/dev'
ex = set(os.path.join(SRC, l.strip()) for l in open(D + '/excluded.txt') if l.strip())
files = [f for f in open(D + '/all-files.txt').read().split('\n') if f] + [f for f in ex if f.endswith('.kt')]
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M); imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M); word_re = re.compile(r'\b([A-Z]\w*)\b')
cls_of = {}; info = {}
for f in files:
    t = open(f, encoding='utf-8', errors='replace').read(); m = pkg_re.search(t); pkg = m.group(1) if m else ''
    cls_of[pkg + '.' + os.path.basename(f).rsplit('.', 1)[0]] = f; info[f] = (pkg, t)
by_pkg = collections.defaultdict(dict)
for fq, f in cls_of.items():
    p, n = fq.rsplit('.', 1) if '.' in fq else ('', fq); by_pkg[p][n] = f
deps = collections.defaultdict(set)
for f, (pkg, t) in info.items():
    for imp in imp_re.findall(t):
        parts = imp.split('.')
        for k in range(len(parts), 0, -1):
            g = cls_of.get('.'.join(parts[:k]))
            if g: deps[f].add(g); break
    for n in set(word_re.findall(t)) & by_pkg[pkg].keys():
        if by_pkg[pkg][n] != f: deps[f].add(by_pkg[pkg][n])
out = open(D + '/all-errors.txt').read(); first = {}
for m in re.finditer(r'^(/[^:]+\.java):(\d+): error: (.*)$', out, re.M): first.setdefault(m.group(1), m.group(3))
for f in ex:
    if f.endswith('.kt'): first.setdefault(f, 'Kotlin (see errors-kt.txt)')
for t in sys.argv[1:]:
    t = os.path.abspath(t); dist = {t: 0}; q = collections.deque([t])
    while q:
        g = q.popleft()
        for u in deps[g]:
            if u in ex and u not in dist: dist[u] = dist[g] + 1; q.append(u)
    bad = sorted((d, f) for f, d in dist.items() if f in first)
    print(f'== {os.path.relpath(t, SRC)}: {len(dist)-1} not-built files reached, {len(bad)} with own errors')
    for d, f in bad: print(f'  {d}\t{os.path.relpath(f, SRC)}\t{first[f][:110]}')
