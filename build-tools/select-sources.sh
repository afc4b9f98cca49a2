#!/usr/bin/env bash
# Copies src/main/java to OUT, less the files named in build-tools/excluded-sources.txt
# (one path under src/main/java a line; text after '#' is the reason; $EXCLUDED_SOURCES names another list).
set -euo pipefail
base=${1:?usage: select-sources.sh BASEDIR OUT}; out=${2:?usage: select-sources.sh BASEDIR OUT}
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${EXCLUDED_SOURCES:-$base/build-tools/excluded-sources.txt}" | while read -r f; do
  [ -n "$f" ] && rm -f "$out/$f"
done
exit 0
