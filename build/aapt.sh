#!/bin/bash
# R.java for com.dallevex.top, com.dallevex.core and every library with resources, and the resource APK
# (target/resources.ap_) that Robolectric loads. Usage: aapt.sh AAPT FRAMEWORK_RES ROOT TARGET LIBS_AAR_DIR
set -e
aapt=$1 framework=$2 root=$3 target=$4 libs=$5
res=(-S "$root/src/main/res") pkgs=com.dallevex.core:androidx.databinding.library
for dir in "$libs"/*/ "$target"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$pkg"
done
# aapt v1 takes a re-declared android:* attribute with a format as a second definition
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$libs"/*constraintlayout/res/values/values.xml
# nor does it know the <id name="..."/> form of newer libraries
sed -i 's/<id name=/<item type="id" name=/g' "$libs"/*/res/values/values.xml
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/aapt"
"$aapt" package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" ${assets[@]} \
  --extra-packages "$pkgs" -I "$framework" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
