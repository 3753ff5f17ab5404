#!/bin/bash
# Runs a command with the stand-in lookup server (stubs/server) up on 127.0.0.1:8099, then stops it.
cd "$(dirname "$0")/.." || exit 1
java stubs/server/CellServer.java 8099 stubs/server/cells.csv &
server=$!
trap 'kill $server' EXIT
for i in $(seq 120); do
	(echo > /dev/tcp/127.0.0.1/8099) 2>/dev/null && break
	sleep 0.5
done
"$@"
