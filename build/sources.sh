#!/usr/bin/env bash
# Copies src/main/java to <buildDir>/src-main less the files listed in
# build/not-compiled.txt (one path under src/main/java a line, '#' after it
# says why): the files that do not compile yet stay out of the build.
#   sources.sh <basedir> <buildDir>
set -euo pipefail
base=$1 out=$2/src-main
rm -rf "$out"
mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/not-compiled.txt" | grep . | while IFS= read -r f; do
  rm -f "$out/$f"
done
echo "sources.sh: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
