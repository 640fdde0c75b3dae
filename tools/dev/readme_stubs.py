#!/usr/bin/env python3
# rewrites README's 'Stand-ins (stubs/)' list from the first comment line of each stubs/ file, grouped by what it stands in for
import os, re, collections
ROOT=os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))); ST=ROOT+'/stubs'
groups=collections.OrderedDict()
for dp,dn,fn in sorted(os.walk(ST)):
    for f in sorted(fn):
        if not f.endswith(('.java','.kt')): continue
        p=os.path.join(dp,f); head=''
        for l in open(p,encoding='utf-8',errors='replace'):
            l=l.strip()
            if l.startswith(('//','/*','*')):
                head=re.sub(r'^(//+|/\*+|\*+)\s*','',l).strip()
                if head: break
            elif l and not l.startswith(('package','import')): break
        m=re.match(r"(?:A |The )?(?:plain |small )?[Ss]tand-in for (?:the )?(.+?)(?:'s |’s | \(|:|,|\.|$)",head)
        lib=m.group(1).strip() if m else (head[:60] or 'other')
        pkg=os.path.relpath(dp,ST).replace('/','.')
        groups.setdefault(lib,set()).add(pkg)
lines=['## Stand-ins (stubs/)','',"Outside code and servers that can't be had here are replaced by small working stand-ins under `stubs/`; each file says at",'its top what it stands in for. By what they stand in for (packages):','']
for lib,pk in groups.items():
    lines.append(f'- {lib}: ' + ', '.join(f'`{p}`' for p in sorted(pk)))
r=open(ROOT+'/README.md').read()
i=r.find('## Stand-ins (stubs/)'); j=r.find('\n## ',i+5)
r=r[:i]+'\n'.join(lines)+'\n'+r[j:]
open(ROOT+'/README.md','w').write(r)
print(len(groups),'groups')
