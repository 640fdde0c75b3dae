#!/usr/bin/env python3
# rewrites README's 'Left out of the build' section from the pom's excludes, grouped by folder
import re, collections
import os
ROOT=os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')))
pom=open(ROOT+'/pom.xml').read()
ex=[e.replace('?','$') for e in re.findall(r'<exclude>([^<]+)</exclude>', pom)]
always=set(l.strip() for l in open(ROOT+'/tools/dev/always_out.txt') if l.strip())
reasons=dict(l.rstrip('\n').split('\t',1) for l in open(ROOT+'/tools/dev/reasons.tsv')) if __import__('os').path.exists(ROOT+'/tools/dev/reasons.tsv') else {}
by=collections.Counter()
for e in ex:
    if e in always or e in reasons: continue
    by[e.rsplit('/',1)[0] if '/' in e else '.']+=1
lines=['## Left out of the build','',
 f'{len(ex)} files of src/main/java are excluded by path in pom.xml (execution `sources-in-build`). The list only shrinks.','',
 'Copies of generated classes (aapt makes the R classes from the libraries\' resources, and ARouter\'s annotation processor (arouter-compiler) makes the `$$ARouter$$Autowired` injectors, so the tree\'s copies stay out):','']
lines+=[f'- `{a}`' for a in sorted(always)]
if reasons:
    lines+=['','Files that cannot be made to compile:','']+[f'- `{k}`: {v}' for k,v in sorted(reasons.items())]
lines+=['','Not yet compiling: each of these files uses an own class, member, resource or library stand-in that is not written yet, or uses a file that does (count per folder):','']
lines+=[f'- `{d}/`: {n}' for d,n in sorted(by.items())]
readme=open(ROOT+'/README.md').read()
i=readme.find('## Left out of the build')
readme=(readme[:i] if i>=0 else readme.rstrip()+'\n\n')+'\n'.join(lines)+'\n'
open(ROOT+'/README.md','w').write(readme)
print(len(ex),'excluded;',len(by),'folders')
