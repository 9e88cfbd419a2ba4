#!/bin/bash
# Puts the served AARs' classes on the class path and compiles the app's resources with Debian's aapt,
# giving com.dalrizo.facturafree.R (and the libraries' R classes) and the resource package Robolectric loads.
set -e
T="$1"; B="$2"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
res=(); pkgs=()
for kind in aars test-aars; do
  out="$T/classes"; [ "$kind" = test-aars ] && out="$T/test-classes"
  for a in "$T/$kind"/*.aar; do
    [ -e "$a" ] || continue
    [ "$kind" = test-aars ] && [ -e "$T/aars/$(basename "$a")" ] && continue
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -qq -o "$j" -d "$out" -x "META-INF/*" 2>/dev/null || true
      done
    fi
    # support-compat is only there for drawableview's classes; its res clashes with androidx core's
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$a" != *support-compat* ]]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$B/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/facturafree.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/facturafree.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.dalrizo.facturafree
P
