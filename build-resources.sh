#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class paths and runs
# Debian's aapt over the app's and the libraries' resources: R classes and target/resources.ap_.
# Argument: the framework-res.apk to link against.
set -euo pipefail
cd target
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for f in aar-main/*/*.aar aar-test/*/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    out=classes
    [[ $f == aar-test/* ]] && out=test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    if [[ $f == aar-main/* && -d $d/res ]]; then
        # Debian's aapt rejects <id name="x"/> in values: write it as an id item.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I "$1" -J generated-sources/r --extra-packages "$extra" -F resources.ap_
