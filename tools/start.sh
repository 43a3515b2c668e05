#!/bin/bash
# The README's start command: starts the stubs/ server, then the app in Robolectric from its launcher; screens go to target/screen-N.png/.txt.
cd "$(dirname "$0")/.."
bash stubs/server/start.sh || exit 1
trap 'bash stubs/server/stop.sh' EXIT
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
ls target/screen-*
