#!/usr/bin/env bash
# Copies src/main/java to <buildDir>/src-main and src/test/java to <buildDir>/src-test, less the
# files listed in build/not-compiled.txt (one path a line, under src/main/java, or under
# src/test/java with a "test/" before it; '#' after it says why): the files that do not compile
# yet stay out of the build.
#   sources.sh <basedir> <buildDir>
set -euo pipefail
base=$1 build=$2
for d in main test; do
  rm -rf "$build/src-$d"
  mkdir -p "$build/src-$d"
  [ -d "$base/src/$d/java" ] && cp -r "$base/src/$d/java/." "$build/src-$d/"
done
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/not-compiled.txt" | grep . | while IFS= read -r f; do
  case $f in
    test/*) rm -f "$build/src-test/${f#test/}" ;;
    *) rm -f "$build/src-main/$f" ;;
  esac
done
echo "sources.sh: $(find "$build/src-main" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
