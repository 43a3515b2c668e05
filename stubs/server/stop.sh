#!/usr/bin/env bash
# Stops the stub server started by start.sh (by the pid it wrote). Usage: bash stubs/server/stop.sh [outDir]
set -euo pipefail
cd "$(dirname "$0")/../.."
PIDFILE="${1:-target/stub-server}/server.pid"
[ -f "$PIDFILE" ] || { echo "stub server not running (no $PIDFILE)"; exit 0; }
PID="$(cat "$PIDFILE")"
if kill "$PID" 2>/dev/null; then
  for _ in $(seq 1 20); do kill -0 "$PID" 2>/dev/null || break; sleep 0.5; done
  kill -0 "$PID" 2>/dev/null && kill -9 "$PID"
  echo "stub server stopped (pid $PID)"
else
  echo "stub server was not running (stale pid $PID)"
fi
rm -f "$PIDFILE"
