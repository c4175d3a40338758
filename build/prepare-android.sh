#!/bin/sh
# Build step (run by pom.xml in the initialize phase): makes the unpacked AARs usable by javac,
# kotlinc and surefire, and makes R and the resource package with Debian's aapt.
#   $1 = target directory, $2 = project base directory, $3 = Robolectric's android-all jar
set -e
T="$1"; B="$2"; ALL="$3"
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
    # write <id> as the <item type="id"> that Android 10's aapt reads
    grep -rl '<id ' "$T/aar-res/$n" 2>/dev/null | xargs -r sed -i -e 's/<id name=/<item type="id" name=/'
    RES="$RES -S $T/aar-res/$n"
  fi
  if [ -f "$d"AndroidManifest.xml ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
# framework-res.apk is Android 10's. The framework names newer than it that the AARs' res/ use
# (android:lStar, @android:color/system_*: Material3's dynamic colour schemes read them) are
# declared at their ids in the android-all jar's android.R, in a second framework package.
FWX="$T/framework-extra"
rm -rf "$FWX"; mkdir -p "$FWX/res/values"
javap -constants -cp "$ALL" 'android.R$color' 'android.R$attr' | sed -n 's/.* int \([a-zA-Z_0-9]*\) = \([0-9]*\);/\1 \2/p' > "$FWX/ids"
{
  echo '<resources>'
  grep -rhoE '@android:color/system_[a-z_0-9]+' "$T"/aar/*/res 2>/dev/null | sed 's|@android:color/||' | sort -u | while read -r c; do
    id=$(awk -v n="$c" '$1 == n { print $2; exit }' "$FWX/ids")
    printf '<color name="%s">#00000000</color><public type="color" name="%s" id="0x%08x"/>\n' "$c" "$c" "$id"
  done
  id=$(awk '$1 == "lStar" { print $2; exit }' "$FWX/ids")
  printf '<attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x%08x"/>\n' "$id"
  echo '</resources>'
} > "$FWX/res/values/values.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES -I "$FW" -I "$FWX.apk" \
  --extra-packages "${PKGS#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cp "$B/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belvonor
EOP
