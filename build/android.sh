#!/usr/bin/env bash
# Build step run by Maven (generate-sources): jetifies the two support-library AARs, puts every AAR's
# classes into target/classes, and links the app's resources with Debian's aapt into R.java and target/resources.ap_.
set -euo pipefail
jetifier_cp="$1"
t=target
mkdir -p $t/jetified $t/classes $t/generated-sources/r
for a in $t/jetify-in/*.aar; do
  n=$(basename "$a")
  [ -f $t/jetified/$n ] || java -cp "$jetifier_cp" build/Jetify.java "$a" $t/jetified/$n
done
for a in $t/aar-in/*.aar $t/jetified/*.aar; do
  n=$(basename "$a" .aar)
  [ -d $t/aars/$n ] || { mkdir -p $t/aars/$n && unzip -qo "$a" -d $t/aars/$n; }
done
res=() pkgs=()
for d in $t/aars/*/; do
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
