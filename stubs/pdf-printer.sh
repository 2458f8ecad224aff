#!/usr/bin/env bash
# Stand-in printer: this machine has no printer, so a CUPS queue named PDF, driven by CUPS-PDF,
# takes the jobs and writes each one as a PDF, named after the job, in $HOME/PDF of the printing
# user. Installs CUPS and CUPS-PDF when missing, starts cupsd and makes PDF the default queue.
set -euo pipefail

missing=()
for pkg in cups cups-bsd printer-driver-cups-pdf; do
    dpkg -s "$pkg" >/dev/null 2>&1 || missing+=("$pkg")
done
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update
    apt-get install -y "${missing[@]}"
fi

running() {
    [ "$(lpstat -r 2>&1 || true)" = "scheduler is running" ]
}
if ! running; then
    cupsd
    for _ in $(seq 50); do
        running && break
        sleep 0.2
    done
fi

if ! lpstat -p PDF >/dev/null 2>&1; then
    lpadmin -p PDF -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd -E
fi
lpadmin -d PDF
