#!/bin/bash
# Developer helper: runs the given tests (e.g. -Dtest=HomeFragmentTest) under the build lock; the stubs/ server must be running.
cd "$(dirname "$0")/.." && flock /tmp/enjoyluoyang-build.lock mvn -o -q test -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep -vE "^\[INFO\]|^Downloading|^Downloaded" | tail -${MAXLINES:-150}
