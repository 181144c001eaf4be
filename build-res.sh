#!/usr/bin/env bash
# Build step for the AARs (Maven knows no AAR): puts each one's classes.jar on the class path (target/classes)
# and links the app's resources with theirs through Debian's aapt, which writes every R and the resource apk
# that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/res
packages=()
resdirs=()
for file in $T/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name/
  if [ ! -f $T/aar/$name.done ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    # Debian's aapt reads ids declared as <item type="id">, not as top-level <id> tags
    [ -d "$aar"res/values ] && sed -i 's/<id name=/<item type="id" name=/' "$aar"res/values/*.xml
    # nor forward @id references, nor ConstraintLayout 2 attributes (the build links ConstraintLayout 1.1.3)
    [ -d "$aar"res/layout ] && sed -i -e 's|"@id/|"@+id/|g' -e 's/app:barrierMargin="[^"]*"//' "$aar"res/layout*/*.xml
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    touch $T/aar/$name.done
  fi
  if [ -s "$aar"R.txt ] && [ -d "$aar"res ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    resdirs+=(-S "$aar"res)
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/res/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.galtavel.filemanager.cleaner
PROPS
