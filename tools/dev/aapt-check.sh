#!/usr/bin/env bash
# runs aapt over ROOT's res + the libraries' res (no output files): prints resource errors
ROOT=${ROOT:-$(cd "$(dirname "$0")/../.." && pwd)}
args=(-S "$ROOT/src/main/res"); for d in $ROOT/target/aars/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "${d%/}/res"); done
aapt package -f --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk -I $ROOT/target/fwext/fwext.apk 2>&1 | grep -v 'ResourceType W' | head -${1:-30}
