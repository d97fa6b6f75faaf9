#!/usr/bin/env python3
"""Writes the android-lock block of pom.xml from android-deps.txt (needs Maven Central).

AndroidX POMs name AARs without a type, pin exact ranges and expect the highest version of each
group:artifact to win; Maven would pick other versions or look for jars that do not exist. This
walks the closure of the listed libraries through their POMs, keeps the highest version of each
group:artifact (one version per aligned group), types each by its packaging and writes one
dependency line per artifact with no transitive dependencies of its own.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (1, 0, p) for p in re.split(r"[.\-]", v)]


def read_deps_file():
    roots, aligns, skips, pins = [], [], [], {}
    for line in open(os.path.join(ROOT, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        words = line.split()
        if words[0] == "align":
            aligns.append(words[1])
        elif words[0] == "skip":
            skips.append(words[1])
        elif words[0] == "pin":
            g, a, v = words[1].split(":")
            pins[(g, a)] = v
        else:
            g, a, v = words[0].split(":")
            roots.append((g, a, v, "test" if "test" in words[1:] else "compile"))
    return roots, aligns, skips, pins


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "-fae", "dependency:resolve"], cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v}
    p = root.find(NS + "properties")
    if p is not None:
        for e in p:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = sub(root.findtext(NS + "packaging") or "jar").strip()
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        scope = (d.findtext(NS + "scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "").strip() == "true":
            continue
        dv = sub(d.findtext(NS + "version")).strip()
        m = re.match(r"^[\[(]([^,\])]*)", dv)
        if m:
            dv = m.group(1) or re.sub(r"[\[\]()]", "", dv.split(",")[-1])
        if not dv or "$" in dv:
            continue
        deps.append((sub(d.findtext(NS + "groupId")).strip(), sub(d.findtext(NS + "artifactId")).strip(), dv))
    return packaging, deps


def main():
    roots, aligns, skips, pins = read_deps_file()
    skipped = lambda g, a: any(s == f"{g}:{a}" or s == f"{g}:*" for s in skips)
    chosen, scope = {}, {}
    for g, a, v, s in roots:
        chosen[(g, a)] = v
        scope[(g, a)] = s
    info, unserved = {}, set()
    while True:
        for grp in aligns:
            vs = [v for (g, _), v in chosen.items() if g == grp]
            if vs:
                top = max(vs, key=vkey)
                for ga in chosen:
                    if ga[0] == grp:
                        chosen[ga] = top
        chosen.update({ga: v for ga, v in pins.items() if ga in chosen})
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in info and (g, a, v) not in unserved]
        fetch(todo)
        for g, a, v in todo:
            if os.path.exists(pom_path(g, a, v)):
                info[(g, a, v)] = parse(g, a, v)
            else:
                unserved.add((g, a, v))
        before = dict(chosen)
        scope, stack = {}, [((g, a), s) for g, a, _, s in roots]
        while stack:
            ga, s = stack.pop()
            if scope.get(ga) in (s, "compile"):
                continue
            scope[ga] = s
            for dg, da, dv in info.get((ga[0], ga[1], chosen[ga]), ("", []))[1]:
                if skipped(dg, da):
                    continue
                if (dg, da) not in chosen or vkey(dv) > vkey(chosen[(dg, da)]):
                    chosen[(dg, da)] = dv
                stack.append(((dg, da), s))
        if chosen == before and not todo:
            break
    missing = [f"{g}:{a}:{chosen[(g, a)]}" for g, a in scope if (g, a, chosen[(g, a)]) in unserved]
    if missing:
        sys.exit("not served (pin a newer version): " + " ".join(missing))
    lines = []
    for (g, a), v in sorted(chosen.items()):
        if (g, a) not in scope:
            continue
        packaging, deps = info[(g, a, v)]
        # a Kotlin multiplatform root names its platform module; its own jar holds only metadata
        if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps):
            continue
        typ = "aar" if packaging == "aar" else "jar"
        sc = "" if scope[(g, a)] == "compile" else "<scope>test</scope>"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"<type>{typ}</type>{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    pom = re.sub(r"(<!-- BEGIN android-lock -->\n).*?(\s*<!-- END android-lock -->)",
                 lambda m: m.group(1) + "\n".join(lines) + m.group(2), pom, flags=re.S)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
    print(f"{len(lines)} artifacts locked")


if __name__ == "__main__":
    main()
