#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
# Env: BASEDIR (project dir), TARGET (project.build.directory), FRAMEWORK_RES (framework-res.apk)
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

AARS="$TARGET/aars"          # main (compile/runtime) AARs, unpacked by maven-dependency-plugin
TEST_AARS="$TARGET/test-aars" # test-only AARs (androidx.test:monitor via robolectric)
GEN="$TARGET/generated-sources/aapt"
RESOUT="$TARGET/android"
TESTRES="$TARGET/generated-test-resources/robolectric"
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN" "$RESOUT" "$TESTRES/com/android/tools"

# 0. unzip each .aar copied by maven-dependency-plugin:copy-dependencies
unpack_aars() { # $1 dir of .aar files, $2 dest
  local src=$1 dest=$2 f n
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ ! -d "$dest/$n" ] || [ "$f" -nt "$dest/$n" ]; then
      rm -rf "$dest/$n"; mkdir -p "$dest/$n"
      (cd "$dest/$n" && jar xf "$f")
    fi
  done
}
shopt -s nullglob
FIX_DIRS=()
# drop unpacked AARs whose .aar is no longer a dependency (target/aar-files is emptied at initialize)
for d in "$AARS"/*/ "$TEST_AARS"/*/; do
  n=$(basename "$d"); kind=main; [[ "$d" == "$TEST_AARS"/* ]] && kind=test
  [ -f "$TARGET/aar-files/$kind/$n.aar" ] || rm -rf "$d"
done
unpack_aars "$TARGET/aar-files/main" "$AARS"
unpack_aars "$TARGET/aar-files/test" "$TEST_AARS"
for d in "$AARS"/*/; do [ -d "$d/res" ] && FIX_DIRS+=("${d%/}/res"); done
if [ ${#FIX_DIRS[@]} -gt 0 ]; then
  # names of the attrs that this framework-res.apk defines (aapt v1 fails on any other android:X)
  "$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
    | sed 's#.*android:attr/##' | sort -u > "$TARGET/framework-attrs.txt"
  java "$BASEDIR/tools/AarResFix.java" "$TARGET/framework-attrs.txt" "$TARGET/fwext-attrs.txt" "${FRAMEWORK_API:-29}" "${FIX_DIRS[@]}"
fi

# 2b. framework attrs newer than framework-res.apk (e.g. android:lStar, API 31) that library styleables
#     name: declare them at their real ids (read from android-all's android.R$attr) in a tiny extra
#     "android" package apk, built with aapt -x, passed as a second -I.
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -s "$TARGET/fwext-attrs.txt" ]; then
  : "${ANDROID_ALL_JAR:?set ANDROID_ALL_JAR}"
  FW="$TARGET/fwext"; rm -rf "$FW"; mkdir -p "$FW/res/values" "$FW/cls"
  (cd "$FW/cls" && jar xf "$ANDROID_ALL_JAR" 'android/R$attr.class')
  javap -constants -cp "$FW/cls" 'android.R$attr' | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' > "$FW/ids.txt"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$FW/AndroidManifest.xml"
  { echo '<resources>'
    while read -r a; do
      id=$(awk -v n="$a" '$1==n{printf "0x%08x", $2}' "$FW/ids.txt")
      [ -n "$id" ] || { echo "android:$a not in $ANDROID_ALL_JAR" >&2; exit 1; }
      echo "  <attr name=\"$a\"/><public type=\"attr\" name=\"$a\" id=\"$id\"/>"
    done < "$TARGET/fwext-attrs.txt"
    echo '</resources>'; } > "$FW/res/values/attrs.xml"
  "$AAPT" package -f -x -M "$FW/AndroidManifest.xml" -S "$FW/res" -F "$FW/fwext.apk"
  INCLUDES+=(-I "$FW/fwext.apk")
fi

extract_classes() { # $1 aar dir, $2 dest
  local d=$1 dest=$2
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && jar xf "$j")
  done
}

# 1. AAR classes onto the class paths (target/classes is on compile+test class path, target/test-classes on test)
shopt -s nullglob
for d in "$AARS"/*/; do extract_classes "$d" "$TARGET/classes"; done
for d in "$TEST_AARS"/*/; do extract_classes "$d" "$TARGET/test-classes"; done
rm -rf "$TARGET/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true

# 2. library packages and res dirs
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(tr '\n' ' ' < "$m" | grep -o 'package="[^"]*"' | head -1 | sed 's/package="\(.*\)"/\1/')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d%/}/res")
    PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# the app's own other R packages (the code imports res.R, app.resources.R, ...)
[ -n "${APP_EXTRA_PACKAGES:-}" ] && EXTRA="$EXTRA${EXTRA:+:}$APP_EXTRA_PACKAGES"
echo "[android-res] library packages with resources: $EXTRA"

# 3. aapt: R.java for app + every library package, resources apk
rm -rf "$GEN"/*
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -A "$BASEDIR/src/main/assets" \
  "${RES_ARGS[@]}" \
  "${INCLUDES[@]}" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$RESOUT" \
  -P "$RESOUT/public-ids.xml" \
  -F "$RESOUT/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
# the fwext apk makes aapt warn once per lookup of android:lStar (harmless, see notes): those lines are dropped
[ "${PIPESTATUS[0]}" -eq 0 ] || exit 1

cp "$BASEDIR/src/main/AndroidManifest.xml" "$RESOUT/AndroidManifest.xml"
mkdir -p "$RESOUT/assets"
cat > "$TESTRES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$RESOUT/resources.ap_
android_merged_manifest=$RESOUT/AndroidManifest.xml
android_merged_assets=$RESOUT/assets
android_custom_package=$(grep -o 'package="[^"]*"' "$BASEDIR/src/main/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
PROPS
echo "[android-res] wrote $RESOUT/resources.ap_ and test_config.properties"
