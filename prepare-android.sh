#!/usr/bin/env bash
# Run by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aar-files, puts their
# classes on the class path, links the app's resources with aapt into target/resources.ap_ and R.java,
# and tells Robolectric where the resources and the manifest are.
set -euo pipefail
FRAMEWORK_RES="$1"
T=target

unpack() { # $1 = folder of .aar files, $2 = where to unpack, $3 = where their classes go
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$2/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$3"
    done
    if [ -d "$dir/res" ]; then
      # Debian's aapt is aapt1: it needs older spellings of a few newer resource forms.
      find "$dir/res" -name '*.xml' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s/<attr\s+format="[^"]*"\s+name="android:/<attr name="android:/g;
         s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' |
        xargs -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
  done
}

unpack $T/aar-files/main $T/aar $T/classes
unpack $T/aar-files/test $T/aar-test $T/test-classes

res_args=(-S src/main/res)
packages=com.tordevik.poster:com.tellerel.image:com.custom.view
for dir in $T/aar/*/; do
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" "${res_args[@]}" "${assets[@]}" -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$packages"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
