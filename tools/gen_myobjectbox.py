#!/usr/bin/env python3
"""Writes com/zalnovik/learning/models/MyObjectBox.java, the ObjectBox model that the annotation processor
would generate, from the hand-written *_ EntityInfo classes in src/main/java.

usage: gen_myobjectbox.py ROOT_ENTITY_INFO... (simple names, e.g. User_ GalaxyConfiguration_)
       gen_myobjectbox.py --all
The model holds the given entities and every entity their relations reach. Property ids come from the *_ classes
(the cursors write by them); uids are derived from the names, so the model stays the same from run to run."""
import hashlib, os, re, sys

ROOT = os.path.normpath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java'))
OUT = os.path.join(ROOT, 'com/zalnovik/learning/models/MyObjectBox.java')

def uid(*parts):
    return int(hashlib.sha1('/'.join(parts).encode()).hexdigest()[:15], 16) or 1

infos = {}
for dp, dn, fn in os.walk(ROOT):
    for f in fn:
        if f.endswith('_.java'):
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            if 'implements EntityInfo' in s or 'implements io.objectbox.EntityInfo' in s:
                infos[f[:-5]] = (p, s)

TYPES = {'long': 'Long', 'Long': 'Long', 'Long.TYPE': 'Long', 'int': 'Int', 'Integer': 'Int', 'Integer.TYPE': 'Int',
         'short': 'Short', 'Short': 'Short', 'byte': 'Byte', 'Byte': 'Byte', 'char': 'Char', 'Character': 'Char',
         'boolean': 'Bool', 'Boolean': 'Bool', 'Boolean.TYPE': 'Bool', 'float': 'Float', 'Float': 'Float',
         'double': 'Double', 'Double': 'Double', 'String': 'String', 'Date': 'Date', 'java.util.Date': 'Date',
         'byte[]': 'ByteVector', 'List': 'StringVector', 'String[]': 'StringVector'}
BOXED = {'Long', 'Integer', 'Short', 'Byte', 'Character', 'Boolean', 'Float', 'Double'}
PRIMITIVE = {'long', 'int', 'short', 'byte', 'char', 'boolean', 'float', 'double', 'Long.TYPE', 'Integer.TYPE', 'Boolean.TYPE'}

def parse(name):
    path, s = infos[name]
    pkg = re.search(r'^package\s+([\w.]+);', s, re.M).group(1)
    ent_id = int(re.search(r'__ENTITY_ID\s*=\s*(\d+)', s).group(1))
    db = re.search(r'__DB_NAME\s*=\s*"(\w+)"', s).group(1)
    props = []
    for m in re.finditer(r'Property<[^>]*>\s+(\w+)\s*=\s*new\s+(?:io\.objectbox\.)?Property<[^>]*>\(\s*__INSTANCE\s*,\s*(\d+)\s*,\s*(\d+)\s*,\s*([\w.\[\]]+?)(?:\.class)?\s*,\s*"(\w+)"(.*?)\)\s*;', s, re.S):
        var, ordinal, pid, typ, pname, rest = m.groups()
        rest = [r.strip() for r in rest.split(',') if r.strip()]
        is_id = len(rest) >= 2 and rest[0] == 'true'
        virtual = len(rest) == 1 and rest[0] == 'true'
        dbname = rest[1].strip('"') if len(rest) >= 2 else pname
        props.append(dict(var=var, id=int(pid), type=typ, name=dbname, is_id=is_id, virtual=virtual))
    rels = []
    for m in re.finditer(r'new\s+RelationInfo<[^>]*>\(\s*(?:\w+\.)?__INSTANCE\s*,\s*(\w+)\.__INSTANCE\s*,\s*(?:\w+_\.)?(\w+)\s*,', s):
        target, idvar = m.groups()
        if idvar != 'new':
            rels.append((target, idvar))
    # standalone to-many relations (RelationInfo(source, target, ToManyGetter, relationId)): they need a relation
    # entry in the model (check-ins helper)
    tomany = [(mm.group(1), mm.group(2), int(mm.group(3))) for mm in re.finditer(
        r'RelationInfo<[^>]*>\s+(\w+)\s*=\s*new\s+(?:io\.objectbox\.relation\.)?RelationInfo<[^>]*>\(\s*__INSTANCE\s*,\s*(\w+)\.__INSTANCE\s*,'
        r'\s*new\s+[\w.]*ToManyGetter.*?\}\s*\}\s*,\s*(\d+)\s*\)', s, re.S)
        # a backlink (two getters: this side's list and the owner's) is the owner's relation, not one of its own
        if mm.group(0).count('ToManyGetter<') == 1]
    # the same with the getter held in a local variable first (SmartCardCollection_)
    tomany += [(mm.group(1), mm.group(2), int(mm.group(3))) for mm in re.finditer(
        r'\b(\w+)\s*=\s*new\s+(?:io\.objectbox\.relation\.)?RelationInfo<[^>]*>\(\s*__INSTANCE\s*,\s*(\w+)\.__INSTANCE\s*,'
        r'\s*\w+Getter\s*,\s*(\d+)\s*\)', s)]
    src_cls = name[:-1]
    src = ''
    for dp, dn, fn in os.walk(os.path.dirname(path)):
        for f in fn:
            if os.path.splitext(f)[0] == src_cls and f != name + '.java':
                src = open(os.path.join(dp, f), encoding='utf-8').read()
        break
    assignable = 'assignable = true' in src or 'assignable=true' in src
    return dict(info=name, pkg=pkg, id=ent_id, db=db, props=props, rels=rels, assignable=assignable, tomany=tomany)

roots = list(infos) if sys.argv[1:] == ['--all'] else sys.argv[1:]
model, todo = {}, list(roots)
while todo:
    n = todo.pop()
    if n in model:
        continue
    model[n] = e = parse(n)
    todo.extend(t for t, _ in e['rels'] if t not in model)
    todo.extend(t for _, t, _ in e['tomany'] if t not in model)

ents = sorted(model.values(), key=lambda e: e['id'])
by_info = {e['info']: e for e in ents}
index_id = 0
index_uid = 0
lines = []
for e in ents:
    euid = uid(e['db'])
    last = max(e['props'], key=lambda p: p['id'])
    b = ['    private static void buildEntity%s(ModelBuilder modelBuilder) {' % e['db'],
         '        EntityBuilder entityBuilder = modelBuilder.entity("%s");' % e['db'],
         '        entityBuilder.id(%d, %dL).lastPropertyId(%d, %dL);' % (e['id'], euid, last['id'], uid(e['db'], last['name'])),
         '        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);']
    rel_of = {idvar: target for target, idvar in e['rels']}
    for p in sorted(e['props'], key=lambda p: p['id']):
        puid = uid(e['db'], p['name'])
        if p['var'] in rel_of:
            t = by_info[rel_of[p['var']]]
            index_id += 1
            index_uid = uid(e['db'], p['name'], 'index')
            rel_name = p['name'][:-2] if p['name'].endswith('Id') else p['name']
            b.append('        entityBuilder.property("%s", "%s", "%s", PropertyType.Relation).id(%d, %dL)'
                     % (p['name'], t['db'], rel_name, p['id'], puid))
            b.append('            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED'
                     ' | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(%d, %dL);' % (index_id, index_uid))
            continue
        flags = []
        if p['is_id']:
            flags.append('PropertyFlags.ID')
            if e['assignable']:
                flags.append('PropertyFlags.ID_SELF_ASSIGNABLE')
        if p['type'] in PRIMITIVE and not p['is_id']:
            flags.append('PropertyFlags.NOT_NULL')
        elif p['type'] in BOXED or p['type'] == 'List':
            # A wrapper type (Kotlin Int?, Double?, Boolean? ...) or a List (not an array) of strings:
            # ObjectBox reads it as an object, not a primitive or an array.
            flags.append('PropertyFlags.NON_PRIMITIVE_TYPE')
        line = '        entityBuilder.property("%s", PropertyType.%s).id(%d, %dL)' % (p['name'], TYPES[p['type']], p['id'], puid)
        if flags:
            line += '\n            .flags(%s)' % ' | '.join(flags)
        b.append(line + ';')
    for rname, target, rid in e['tomany']:
        t = by_info[target]
        b.append('        entityBuilder.relation("%s", %d, %dL, %d, %dL);' % (rname, rid, uid(e['db'], rname, 'relation'), t['id'], uid(t['db'])))
    b += ['        entityBuilder.entityDone();', '    }']
    lines.append('\n'.join(b))

last_e = ents[-1]

def last_relation():
    rs = [(rid, uid(e['db'], rname, 'relation')) for e in ents for rname, _, rid in e['tomany']]
    return max(rs) if rs else (0, 0)
out = ['package com.zalnovik.learning.models;', '',
       'import io.objectbox.BoxStoreBuilder;', 'import io.objectbox.ModelBuilder;',
       'import io.objectbox.ModelBuilder.EntityBuilder;', 'import io.objectbox.model.PropertyFlags;',
       'import io.objectbox.model.PropertyType;', '',
       '/**',
       ' * The ObjectBox model of the entities in the build, in the form the ObjectBox annotation processor generates.',
       ' * Written by tools/gen_myobjectbox.py from the *_ entity-info classes; run it again when entities join.',
       ' */',
       'public class MyObjectBox {', '',
       '    public static BoxStoreBuilder builder() {',
       '        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());']
for e in ents:
    out.append('        builder.entity(%s.%s.__INSTANCE);' % (e['pkg'], e['info']))
out += ['        return builder;', '    }', '',
        '    private static byte[] getModel() {',
        '        ModelBuilder modelBuilder = new ModelBuilder();',
        '        modelBuilder.lastEntityId(%d, %dL);' % (last_e['id'], uid(last_e['db'])),
        '        modelBuilder.lastIndexId(%d, %dL);' % (index_id, index_uid),
        '        modelBuilder.lastRelationId(%d, %dL);' % last_relation()]
for e in ents:
    out.append('        buildEntity%s(modelBuilder);' % e['db'])
out += ['        return modelBuilder.build();', '    }', '']
out.append('\n\n'.join(lines))
out += ['}', '']
open(OUT, 'w').write('\n'.join(out))
print('wrote', OUT, 'with', ', '.join(e['db'] for e in ents))
