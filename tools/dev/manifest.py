#!/usr/bin/env python3
# Declares in src/main/AndroidManifest.xml every concrete Activity, Service, BroadcastReceiver and ContentProvider
# among the compiled classes (target/dev/fp-out, from fixpoint.py), between the <!-- components --> markers.
import os, subprocess, re
ROOT = os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')))
D = ROOT + '/target/dev'
cp = open(D + '/cp.txt').read().strip() + ':' + D + '/aar-classes'
out = subprocess.run(['java', ROOT + '/tools/dev/Components.java', D + '/fp-out', cp], capture_output=True, text=True, check=True).stdout
LAUNCHER = 'com.fenlelia.vip1.app.ui.splash.SplashActivity'
lines = []
for l in out.splitlines():
    kind, name = l.split()
    if kind == 'activity' and name == LAUNCHER:
        lines.append(f'        <activity android:name="{name}" android:exported="true">\n'
                     '            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n'
                     '                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n        </activity>')
    elif kind == 'provider':
        lines.append(f'        <provider android:name="{name}" android:authorities="{name}" android:exported="false" />')
    else:
        lines.append(f'        <{kind} android:name="{name}" android:exported="false" />')
m = open(ROOT + '/src/main/AndroidManifest.xml').read()
body = '\n'.join(lines) + '\n'
m = re.sub(r'(<!-- components -->\n).*?(\s*<!-- /components -->)', lambda x: x.group(1) + body + x.group(2), m, flags=re.S)
open(ROOT + '/src/main/AndroidManifest.xml', 'w').write(m)
print(len(lines), 'components declared')
