#!/usr/bin/env python3
"""Rewrites an aar's res/ (built by aapt2) into what Debian's aapt v1 accepts:
<id name=".."/> becomes <item type="id" name=".."/>, an attr named twice in one
declare-styleable keeps its first entry, a framework attr gives up the format it
restates, and a layout's @id/ reference to an id
that only a later file declares becomes @+id/."""
import os, re, sys

for top, _, files in os.walk(sys.argv[1]):
    for name in files:
        path = os.path.join(top, name)
        if not name.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)

        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split("\n"):
                a = re.search(r'<attr name="([^"]+)"', line)
                if a and a.group(1) in seen and "/>" in line:
                    continue
                if a:
                    seen.add(a.group(1))
                out.append(line)
            return "\n".join(out)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
        if os.path.basename(top).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
