#!/usr/bin/env python3
"""Dev-time tool (not part of the build): turn the direct Android dependencies listed in
tools/android-deps.txt into the flat <dependency> list of pom.xml, resolved the way Gradle would:
highest requested version wins, AndroidX same-version groups are aligned, KMP root artifacts are
replaced by their -jvm/-android artifact. POMs are read from ~/.m2 and fetched with mvn when missing.
Lines in android-deps.txt: group:artifact:version (a root), =group:artifact:version (a pin: this version,
whatever others ask for) or !group:artifact:version (a root whose own dependencies are not taken).
Usage: python3 tools/resolve-deps.py tools/android-deps.txt > deps.xml"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
ALIGN = ['androidx.activity', 'androidx.appcompat', 'androidx.arch.core', 'androidx.camera', 'androidx.core',
         'androidx.datastore', 'androidx.emoji2', 'androidx.fragment', 'androidx.lifecycle', 'androidx.navigation',
         'androidx.paging', 'androidx.savedstate', 'androidx.tracing', 'androidx.collection', 'androidx.concurrent']
DROP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8'),   # empty since Kotlin 1.8; kotlin-stdlib has it all
        ('org.json', 'json')}   # engine.io-client asks for it; Android has org.json built in


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((2, int(p), 0))
        else:
            n = re.sub(r'\D', '', p)
            out.append((1, {'alpha': -4, 'beta': -3, 'rc': -2}.get(re.sub(r'\d+', '', p).lower(), -1), int(n) if n else 0))
    return out


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        open(d + '/pom.xml', 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                                        '<groupId>x</groupId><artifactId>f</artifactId><version>1</version><packaging>pom</packaging>'
                                        f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-q', '-f', d + '/pom.xml', 'dependency:resolve'], capture_output=True)
    for g, a, v in gavs:
        if not os.path.exists(pom_path(g, a, v)):
            sys.exit(f'not served: {g}:{a}:{v}')


cache = {}


def load(g, a, v):
    if (g, a, v) in cache:
        return cache[(g, a, v)]
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda el, n: (el.find(NS + n).text or '').strip() if el.find(NS + n) is not None else None
    props, dm = {'project.version': v, 'project.groupId': g}, {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        pg, pa, pv = t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version')
        fetch([(pg, pa, pv)])
        pinfo = load(pg, pa, pv)
        props = {**pinfo['props'], **props, 'project.parent.version': pv}
        dm = dict(pinfo['dm'])
    if root.find(NS + 'properties') is not None:
        props.update({c.tag.replace(NS, ''): (c.text or '').strip() for c in root.find(NS + 'properties')})
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    if root.find(NS + 'dependencyManagement') is not None:
        for d in root.find(NS + 'dependencyManagement').iter(NS + 'dependency'):
            if t(d, 'version'):
                dm[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    deps = []
    if root.find(NS + 'dependencies') is not None:
        for d in root.find(NS + 'dependencies').findall(NS + 'dependency'):
            if (t(d, 'scope') or 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true':
                continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) if t(d, 'version') else dm[(dg, da)]
            m = re.match(r'^\[([^,\]]+)', dv)
            deps.append((dg, da, m.group(1) if m else dv))
    cache[(g, a, v)] = info = {'props': props, 'dm': dm, 'deps': deps, 'packaging': t(root, 'packaging') or 'jar'}
    return info


def main(path):
    sel, pinned, alone = {}, set(), set()
    for line in open(path):
        line = line.split('#')[0].strip()
        if not line:
            continue
        g, a, v = line.lstrip('=!').split(':')
        sel[(g, a)] = v
        if line[0] in '=!':
            pinned.add((g, a))
        if line[0] == '!':
            alone.add((g, a))
    while True:
        fetch([(g, a, v) for (g, a), v in sel.items()])
        changed = False
        for (g, a), v in list(sel.items()):
            for dg, da, dv in ([] if (g, a) in alone else load(g, a, v)['deps']):
                if (dg, da) not in pinned and (sel.get((dg, da)) is None or vkey(dv) > vkey(sel[(dg, da)])):
                    sel[(dg, da)] = dv
                    changed = True
        for grp in ALIGN:
            members = [k for k in sel if k[0] == grp and k not in pinned]
            top = max((sel[k] for k in members), key=vkey, default=None)
            for k in members:
                if sel[k] != top:
                    sel[k] = top
                    changed = True
        if not changed:
            break
    for (g, a), v in sorted(sel.items()):
        pk = load(g, a, v)['packaging']
        if (g, a) in DROP or pk == 'pom' or (g, a + '-jvm') in sel or (g, a + '-android') in sel:
            continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')


main(sys.argv[1])
