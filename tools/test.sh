#!/usr/bin/env bash
# Sets up a clean Debian machine (aapt, framework-res, unzip), then builds and runs all tests.
set -euo pipefail
cd "$(dirname "$0")/.."
sh tools/setup-debian.sh
mvn -B test "$@"
