#!/usr/bin/env python3
# writes the exclude lists (devtools/excluded.txt + always_out + .N. pieces; stubs_excluded.txt) into pom.xml
import os, re
ROOT=os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))); SRC=ROOT+'/src/main/java'; D=ROOT+'/target/dev'; T=ROOT+'/tools/dev'
def lines(p): return set(l.strip() for l in open(p) if l.strip()) if os.path.exists(p) else set()
excl=lines(D+'/excluded.txt')|lines(T+'/always_out.txt')
for dp,dn,fn in os.walk(SRC):
    for f in fn:
        if re.search(r'\.\d+\.(java|kt)$',f): excl.add(os.path.relpath(os.path.join(dp,f),SRC))
sexcl=lines(D+'/stubs_excluded.txt')
pom=open(ROOT+'/pom.xml').read()
def body(xs): return ''.join('\n                    <exclude>%s</exclude>'%e.replace('$','?') for e in sorted(xs))
for d,xs in (('src/main/java',excl),('stubs',sexcl)):
    pom=re.sub(r'(<directory>\$\{project.basedir\}/'+re.escape(d)+r'</directory>\s*<excludes>).*?(\n\s*</excludes>)', lambda m: m.group(1)+body(xs)+m.group(2), pom, count=1, flags=re.S)
open(ROOT+'/pom.xml','w').write(pom)
print(len(excl),'excluded in src/main/java;',len(sexcl),'in stubs')
