#!/usr/bin/env python3
"""Build-time Android step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips classes.jar and libs/*.jar of every AAR dependency into target/classes, which is
   on the Kotlin, javac and Surefire classpaths (an APK carries them all, too).
2. Extracts each AAR's res/, R.txt and package (from its AndroidManifest.xml), and rewrites
   what Debian's aapt 1 (Android 10, framework API 29) cannot read: aapt2-only syntax
   (<macro>, <id>, duplicate attrs in a styleable, the 'navigation' type) and framework
   resources newer than API 29 (values-v31 & co are dropped; android:lStar-like attributes
   are removed and put back into R.styleable with their API 35 ids).
3. Runs aapt: app res + all AAR res -> target/resources.ap_ and R.txt; then writes R.java for
   the app package (all symbols) and for each library package (the symbols of its R.txt).
4. Writes com/android/tools/test_config.properties (into target/test-classes) for Robolectric;
   4.18.1 reads android_resource_apk, android_merged_manifest and android_custom_package
   (org.robolectric.internal.DefaultManifestFactory). Assets travel inside the resource APK.

Usage: android_prepare.py BASEDIR AAR_LIST_FILE ANDROID_ALL_JAR [EXTRA_PKG,...]
  AAR_LIST_FILE from maven-dependency-plugin:build-classpath (includeTypes=aar), in pom order:
  dependents before their dependencies (tools/resolve_deps.py writes them so); that is the
  aapt overlay priority. ANDROID_ALL_JAR: org.robolectric:android-all (android.R of API 35).
Env: ANDROID_FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk).
"""
import hashlib, io, json, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
aars = [p for p in open(sys.argv[2]).read().strip().split(os.pathsep) if p]
ANDROID_ALL = sys.argv[3]
EXTRA_PKGS = [x for x in (sys.argv[4] if len(sys.argv) > 4 else '').split(',') if x]
T = os.path.join(base, 'target')
CLASSES = os.path.join(T, 'classes')
AARDIR = os.path.join(T, 'aar')
GEN = os.path.join(T, 'generated-sources', 'r')
APK = os.path.join(T, 'resources.ap_')
TESTCLASSES = os.path.join(T, 'test-classes')
MANIFEST = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(base, 'src', 'main', 'res')
ASSETS = os.path.join(base, 'src', 'main', 'assets')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
FRAMEWORK_API = 29          # API level of Debian's framework-res.apk (android-framework-res 10.0.0)
MIN_SDK, TARGET_SDK = '23', '34'

def log(*a): print('[android_prepare]', *a, flush=True)

def stamp_of(paths, extra=''):
    h = hashlib.sha256(extra.encode())
    for p in paths:
        st = os.stat(p); h.update(f'{p}|{st.st_size}|{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()

# ---------------------------------------------------------------- framework resources
def new_framework_attrs():
    """android:attr names (-> API 35 id) that the aapt framework (API 29) lacks, e.g. lStar"""
    cache = os.path.join(T, 'new-framework-attrs.json')
    if os.path.exists(cache): return json.load(open(cache))
    r = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                       capture_output=True, text=True, check=True)
    api35 = {n: int(i) for n, i in re.findall(r'int (\w+) = (-?\d+);', r.stdout)}
    r = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True)
    old = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', r.stdout))
    new = {n: i for n, i in api35.items() if n not in old}
    json.dump(new, open(cache, 'w'))
    return new

# ---------------------------------------------------------------- aapt2-era res -> aapt 1
MACROS = {}         # <macro> name -> value (aapt2 only; expanded textually)
STYLEABLE_ADD = {}  # styleable -> {android attr name: API 35 id} removed for aapt, put back in R

def too_new(resdir_name):
    m = re.search(r'-v(\d+)(?:-|$)', resdir_name)
    return bool(m) and int(m.group(1)) > FRAMEWORK_API

def filter_values(text, new):
    alt = '|'.join(map(re.escape, sorted(new, key=len, reverse=True)))
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    def macro(m):
        MACROS[m.group(1)] = m.group(2).strip(); return ''
    text = re.sub(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', macro, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(?:%s)"\s*(?:/>|>.*?</item>)' % alt, '', text, flags=re.S)
    text = re.sub(r'<item\s+name="[^"]+"\s*>\s*[?@]android:(?:attr/)?(?:%s)\s*</item>' % alt, '', text)
    def styleable(m):
        name, rest, body = m.group('n'), m.group('rest'), m.group('b')
        seen, out = set(), []
        for am in re.finditer(r'<attr\b[^>]*?/>|<attr\b.*?</attr>|<!--.*?-->|\s+|[^<]+', body, re.S):
            tok = am.group(0)
            nm = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', tok)
            if nm:
                n = nm.group(1)
                if n in seen: continue          # aapt 1 rejects an attr twice in one styleable
                seen.add(n)
                if n.startswith('android:') and n[8:] in new:
                    STYLEABLE_ADD.setdefault(name, {})[n[8:]] = new[n[8:]]
                    continue
                if n.startswith('android:'):    # a framework attr is referenced, never (re)defined
                    tok = re.sub(r'\s+format="[^"]*"', '', tok)
            out.append(tok)
        return f'<declare-styleable name="{name}"{rest}>' + ''.join(out) + '</declare-styleable>'
    return re.sub(r'<declare-styleable\s+name="(?P<n>[^"]+)"(?P<rest>[^>]*)>(?P<b>.*?)</declare-styleable>',
                  styleable, text, flags=re.S)

def filter_xml(text, new):
    alt = '|'.join(map(re.escape, sorted(new, key=len, reverse=True)))
    text = re.sub(r'\s+android:(?:%s)\s*=\s*"[^"]*"' % alt, '', text)
    text = re.sub(r'="@id/', '="@+id/', text)   # aapt 1 wants an id created before it is referenced
    return re.sub(r'\s+[\w:]+\s*=\s*"[?@]android:(?:attr/)?(?:%s)"' % alt, '', text)

def rewrite_res_tree(res, new, nav_names=None):
    """in place; 'navigation' dirs become 'xml' (aapt 1 has no navigation type; NavInflater
    only needs an XML resource) and @navigation/ refs become @xml/"""
    for d in sorted(os.listdir(res)):
        p = os.path.join(res, d)
        if too_new(d):
            shutil.rmtree(p); continue
        if d.startswith('navigation'):
            nd = os.path.join(res, 'xml' + d[len('navigation'):])
            os.makedirs(nd, exist_ok=True)
            for f in os.listdir(p):
                if nav_names is not None: nav_names.add(os.path.splitext(f)[0])
                shutil.move(os.path.join(p, f), os.path.join(nd, f))
            os.rmdir(p)
    for d, _, fs in os.walk(res):
        values = os.path.basename(d).startswith('values')
        for f in fs:
            if not f.endswith('.xml'): continue
            p = os.path.join(d, f)
            t = open(p, encoding='utf-8').read()
            n = filter_values(t, new) if values else filter_xml(t, new)
            n = re.sub(r'@(\+?)navigation/', r'@\1xml/', n)
            if n != t: open(p, 'w', encoding='utf-8').write(n)

def expand_macros_tree(res):
    for d, _, fs in os.walk(res):
        for f in fs:
            p = os.path.join(d, f)
            if not f.endswith('.xml'): continue
            t = open(p, encoding='utf-8').read()
            if '@macro/' not in t: continue
            for _ in range(5):
                n = re.sub(r'@macro/([\w.]+)', lambda m: MACROS.get(m.group(1), m.group(0)), t)
                if n == t: break
                t = n
            open(p, 'w', encoding='utf-8').write(t)

# ---------------------------------------------------------------- 1+2: unpack AARs
os.makedirs(CLASSES, exist_ok=True)
stamp = stamp_of(aars, FRAMEWORK + str(FRAMEWORK_API))
libs = []  # dict(name, res, rtxt, pkg)
meta = os.path.join(AARDIR, '.meta.json')
listing = os.path.join(T, 'aar-classes.txt')   # what was put into target/classes
def still_unpacked():
    if not (os.path.exists(meta) and json.load(open(meta)).get('stamp') == stamp and os.path.exists(listing)):
        return False
    return all(os.path.isfile(os.path.join(CLASSES, rel)) for rel in open(listing).read().split('\n') if rel)
if still_unpacked():
    m = json.load(open(meta)); libs = m['libs']; MACROS.update(m['macros']); STYLEABLE_ADD.update(m['styleable_add'])
    log(f'{len(aars)} AARs already unpacked')
else:
    if os.path.isdir(AARDIR): shutil.rmtree(AARDIR)
    os.makedirs(AARDIR)
    if os.path.exists(listing):                    # what an earlier run put there
        for rel in open(listing).read().split('\n'):
            if rel and os.path.isfile(os.path.join(CLASSES, rel)): os.remove(os.path.join(CLASSES, rel))
    extracted = []
    new = new_framework_attrs()
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AARDIR, name)
        os.makedirs(out)
        pkg = None
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for e in names:
                if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(e))) as cj:
                        for ce in cj.infolist():
                            if ce.is_dir() or ce.filename.upper() == 'META-INF/MANIFEST.MF': continue
                            cj.extract(ce, CLASSES); extracted.append(ce.filename)
                elif (e.startswith('res/') and not e.endswith('/')) or e in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(e, out)
            if 'AndroidManifest.xml' in names:
                mm = re.search(rb'package\s*=\s*"([^"]+)"', z.read('AndroidManifest.xml'))
                pkg = mm.group(1).decode() if mm else None
        res = os.path.join(out, 'res')
        if os.path.isdir(res): rewrite_res_tree(res, new)
        rtxt = os.path.join(out, 'R.txt')
        libs.append(dict(name=name, pkg=pkg,
                         res=res if os.path.isdir(res) and os.listdir(res) else None,
                         rtxt=rtxt if os.path.isfile(rtxt) and os.path.getsize(rtxt) else None))
    for lib in libs:
        if lib['res']: expand_macros_tree(lib['res'])
    open(listing, 'w').write('\n'.join(extracted))
    json.dump(dict(stamp=stamp, libs=libs, macros=MACROS, styleable_add=STYLEABLE_ADD), open(meta, 'w'))
    log(f'unpacked {len(aars)} AARs into {CLASSES}')

# ---------------------------------------------------------------- 3: aapt + R.java
app_pkg = re.search(r'package\s*=\s*"([^"]+)"', open(MANIFEST).read()).group(1)
app_srcs = [MANIFEST] + [os.path.join(d, f) for top in (RES, ASSETS) for d, _, fs in os.walk(top) for f in fs]
key = stamp_of(app_srcs, stamp + open(__file__).read())
keyf = os.path.join(T, '.aapt-stamp')
if os.path.exists(keyf) and open(keyf).read() == key and os.path.exists(APK):
    log('resources up to date')
else:
    APP_RES = os.path.join(T, 'app-res')
    if os.path.isdir(APP_RES): shutil.rmtree(APP_RES)
    nav_names = set()
    if os.path.isdir(RES):
        shutil.copytree(RES, APP_RES)
        rewrite_res_tree(APP_RES, new_framework_attrs(), nav_names)
        expand_macros_tree(APP_RES)
    scratch = os.path.join(T, 'aapt-r')
    for d in (scratch, GEN):
        if os.path.isdir(d): shutil.rmtree(d)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-crunch',
           '-M', MANIFEST, '-I', FRAMEWORK,
           '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
           '-F', APK, '-J', scratch, '--output-text-symbols', scratch]
    if os.path.isdir(RES): cmd += ['-S', APP_RES]
    cmd += [x for lib in libs if lib['res'] for x in ('-S', lib['res'])]
    if os.path.isdir(ASSETS): cmd += ['-A', ASSETS]
    open(os.path.join(T, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    log(f"aapt: {cmd.count('-S')} res dirs")
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:]); sys.exit('aapt failed')

    # R.txt of the app: the final ids of everything; styleable index fields follow their array
    ints, arrays, members = {}, {}, {}   # (type, name) -> value / styleable -> [ids] / styleable -> [fields]
    cur = None
    for line in open(os.path.join(scratch, 'R.txt')):
        p = line.split()
        if p[0] == 'int[]':
            cur = p[2]; arrays[cur] = [x.strip(',') for x in p[4:-1] if x.strip(',')]; members[cur] = []
        elif p[0] == 'int':
            ints[(p[1], p[2])] = p[3]
            if p[1] == 'styleable' and cur and p[2].startswith(cur + '_'): members[cur].append(p[2])
    # put the API 30+ android attrs back into their styleables (sorted by id, as obtainStyledAttributes wants)
    for st, add in STYLEABLE_ADD.items():
        if st not in arrays: continue
        rows = [(int(v, 16), [f for f in members[st] if int(ints[('styleable', f)]) == i])
                for i, v in enumerate(arrays[st])]
        rows += [(aid, [f'{st}_android_{an}']) for an, aid in add.items()]
        rows.sort(key=lambda r: r[0])
        arrays[st] = [f'0x{r[0]:08x}' for r in rows]
        for i, (_, fs) in enumerate(rows):
            for f in fs: ints[('styleable', f)] = str(i)
    # the navigation alias for code written against aapt2's R
    for n in nav_names:
        if ('xml', n) in ints: ints[('navigation', n)] = ints[('xml', n)]

    def write_r(pkg, symbols, final):
        by_type = {}
        for (t, n) in symbols: by_type.setdefault(t, []).append(n)
        mod = 'public static final' if final else 'public static'
        out = [f'/* generated by tools/android_prepare.py */\npackage {pkg};\n\npublic final class R {{\n  private R() {{}}']
        for t in sorted(by_type):
            out.append(f'  public static final class {t} {{\n    private {t}() {{}}')
            for n in sorted(set(by_type[t])):
                if t == 'styleable' and n in arrays and (t, n) not in ints:
                    out.append(f'    {mod} int[] {n} = {{ {", ".join(arrays[n])} }};')
                else:
                    out.append(f'    {mod} int {n} = {ints.get((t, n), "0")};')
            out.append('  }')
        out.append('}\n')
        d = os.path.join(GEN, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))

    app_syms = set(ints) | {('styleable', n) for n in arrays}
    write_r(app_pkg, app_syms, True)
    for pkg in EXTRA_PKGS: write_r(pkg, app_syms, True)
    lib_syms, missing = {}, 0
    for lib in libs:
        if not lib['rtxt'] or not lib['pkg'] or lib['pkg'] == app_pkg: continue
        s = lib_syms.setdefault(lib['pkg'], set())
        for line in open(lib['rtxt']):
            p = line.split()
            if len(p) < 3: continue
            s.add((p[1], p[2]))
            if (p[1], p[2]) not in app_syms: missing += 1   # e.g. only in dropped values-v31
    for pkg, s in lib_syms.items(): write_r(pkg, s, False)
    log(f'R.java for {app_pkg} and {len(lib_syms)} library packages ({missing} library symbols had no '
        f'resource left and are 0)')
    open(keyf, 'w').write(key)

# ---------------------------------------------------------------- 4: Robolectric config
cfg = os.path.join(TESTCLASSES, 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={APK}\n'
            f'android_merged_manifest={MANIFEST}\n'
            f'android_custom_package={app_pkg}\n')
log('done')
