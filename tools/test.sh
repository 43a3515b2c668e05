#!/bin/bash
# The README's test command: starts the stubs/ server, builds and runs the tests, stops the server.
cd "$(dirname "$0")/.."
bash stubs/server/start.sh || exit 1
trap 'bash stubs/server/stop.sh' EXIT
mvn -B test "$@"
