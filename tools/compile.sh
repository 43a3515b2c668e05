#!/bin/bash
# Developer helper: regenerates R and compiles main sources (serialised by a lock); prints javac errors only.
cd "$(dirname "$0")/.." && flock /tmp/enjoyluoyang-build.lock mvn -o -q compile "$@" 2>&1 | grep -E "ERROR|error:" | grep -v "^\[ERROR\] *$" | sed 's/\x1b\[[0-9;]*m//g' | head -${MAXLINES:-400}
