#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class path), links src/main/res with
# their res/ through Debian's aapt and compiles the R classes it writes into target/classes.
set -e
cd target
for a in aars/*.aar test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; out=classes; [ "${a%%/*}" = test-aars ] && out=test-classes
  rm -rf "$d"; mkdir -p "$d" "$out"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
res=(); pkgs=()
for d in aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf generated-sources/r; mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d classes $(find generated-sources/r -name '*.java')
