#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class path, and links the app's and the AARs' resources with Debian's aapt into R
# classes and the resource package that Robolectric loads.
set -e
cd target
rm -rf aar-x && mkdir -p aar-x classes test-aar-classes generated-sources/r
for aar in aar/*.aar test-aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=classes
    [[ $aar == test-aar/* ]] && classes=test-aar-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [[ $aar == test-aar/* ]] && rm -r "$dir"
done
# Old aapt rejects the <id name="…"/> shorthand of some androidx values.
find aar-x -path '*/res/values/values.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
resources=() packages=()
for dir in aar-x/*; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${resources[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -m -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
