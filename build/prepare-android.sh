#!/bin/sh
# Build step (run by pom.xml in the initialize phase): makes the unpacked AARs usable by javac,
# kotlinc and surefire, and makes R and the resource package with Debian's aapt.
#   $1 = target directory, $2 = project base directory
set -e
T="$1"; B="$2"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-res" "$T/test-classes/com/android/tools"
RES=""; PKGS=""
for a in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ "$d" -nt "$a" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
done
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  case "$n" in androidx.test*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x META-INF/MANIFEST.MF -d "$out" 2>/dev/null
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    rm -rf "$T/aar-res/$n"; cp -r "$d"res "$T/aar-res/$n"
    # framework-res.apk is Android 10's: drop attributes it does not know
    # and write <id> as the <item type="id"> that its aapt reads
    grep -rlE 'android:lStar|<id |@android:color/system_' "$T/aar-res/$n" 2>/dev/null | xargs -r sed -i -e '/android:lStar/d' -e '/@android:color\/system_/d' -e 's/<id name=/<item type="id" name=/'
    RES="$RES -S $T/aar-res/$n"
  fi
  if [ -f "$d"AndroidManifest.xml ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES -I "$FW" \
  --extra-packages "${PKGS#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cp "$B/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belvonor
EOP
