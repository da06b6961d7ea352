/*
 * Renders a protobuf-style message as indented text by reflection. appendMessage collects the
 * message class's no-argument getters, sorted by name, and turns each into a snake_case field
 * name. It hands each value to appendField, which writes either a "name: value" line or a nested
 * "name { ... }" block, recursing for messages and map entries. Lists and maps expand into one
 * entry per element under the same name. Extensions and unknown fields follow the regular fields,
 * and all output goes into one shared StringBuilder with indentation growing by two spaces per
 * level.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter {
    /**
     * Prefixes every uppercase character with an underscore and lowercases it, so "userIdValue"
     * becomes "user_id_value"; a leading capital would give a leading underscore, which is why
     * callers lowercase the first character first.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (Character.isUpperCase(cCharAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(cCharAt));
        }
        return sb.toString();
    }

    /**
     * i is the number of spaces of indentation. Lists and maps are checked first and write no line
     * of their own: each element is printed at the same indent under the same name, so an empty
     * list or map prints nothing.
     */
    public static final void appendField(StringBuilder sb, int i, String fieldName, Object fieldValue) {
        if (!(fieldValue instanceof List)) {
            if (!(fieldValue instanceof Map)) {
                // Every field starts with a newline, so output begins with one and a field never
                // shares a line with the previous one.
                sb.append('\n');
                for (int i2 = 0; i2 < i; i2++) {
                    sb.append(' ');
                }
                sb.append(fieldName);
                if (fieldValue instanceof String) {
                    sb.append(": \"");
                    ByteSequence.Literal empty = ByteSequence.EMPTY;
                    // Strings are encoded as UTF-8 and escaped by the same TextEscaper as byte
                    // values, so both print as quoted escaped bytes.
                    sb.append(TextEscaper.escapeBytes(new ByteSequence.Literal(((String) fieldValue).getBytes(ProtoUtil.UTF_8))));
                    sb.append('\"');
                    return;
                }
                if (fieldValue instanceof ByteSequence) {
                    sb.append(": \"");
                    sb.append(TextEscaper.escapeBytes((ByteSequence) fieldValue));
                    sb.append('\"');
                    return;
                }
                if (fieldValue instanceof ProtoMessage) {
                    sb.append(" {");
                    // Nested fields are indented two more spaces, and the closing brace goes back
                    // to this field's indent; at indent 2 this gives "\n  inner {" and, after the
                    // fields, "\n  }".
                    appendMessage((ProtoMessage) fieldValue, sb, i + 2);
                    sb.append("\n");
                    for (int i3 = 0; i3 < i; i3++) {
                        sb.append(' ');
                    }
                    sb.append("}");
                    return;
                }
                if (fieldValue instanceof Map.Entry) {
                    sb.append(" {");
                    // A map entry prints as a block holding a "key" field and then a "value"
                    // field.
                    appendField(sb, i + 2, "key", ((Map.Entry) fieldValue).getKey());
                    appendField(sb, i + 2, "value", ((Map.Entry) fieldValue).getValue());
                    sb.append("\n");
                    for (int i4 = 0; i4 < i; i4++) {
                        sb.append(' ');
                    }
                    sb.append("}");
                    return;
                }
                // Any other value, such as a number, boolean or enum, is printed with toString
                // after ": ".
                sb.append(": ");
                sb.append(fieldValue.toString());
                return;
            }
            Set setEntrySet = ((Map) fieldValue).entrySet();
            Iterator it = setEntrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each entry goes to the Map.Entry branch, so a map with two entries prints two
                // "name { key ... value ... }" blocks.
                appendField(sb, i, fieldName, entry);
            }
            return;
        }
        for (Object item : (List) fieldValue) {
            appendField(sb, i, fieldName, item);
        }
    }

    /**
     * map holds only no-argument methods by name, and map2 holds all declared methods by name.
     * Overloads share one key, so only one of them is kept. getDeclaredMethods covers only the
     * runtime class's own methods, not inherited ones, and the TreeSet makes fields print in
     * alphabetical getter order.
     */
    public static void appendMessage(ProtoMessage message, StringBuilder sb, int i) {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        TreeSet treeSet = new TreeSet();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        for (Method method : declaredMethods) {
            map2.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                map.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    treeSet.add(method.getName());
                }
            }
        }
        Iterator<String> it = treeSet.iterator();
        while (it.hasNext()) {
            String str = it.next();
            String strR = str.replaceFirst("get", "");
            // A list field needs a getter ending in "List" that returns exactly List, so
            // "getTagsList" prints as "tags". Builder-view lists and a bare "getList" are
            // excluded, and a failed check falls through to the tests below.
            if (strR.endsWith("List") && !strR.endsWith("OrBuilderList") && !strR.equals("List")) {
                String listName = strR.substring(0, 1).toLowerCase() + strR.substring(1, strR.length() - 4);
                Method listGetter = (Method) map.get(str);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, toSnakeCase(listName), ProtoMessage.invokeMethod(listGetter, message));
                    continue;
                }
            }
            // A map field needs a public, non-deprecated getter returning exactly Map, so
            // "getLabelsMap" prints as "labels".
            if (strR.endsWith("Map") && !strR.equals("Map")) {
                String mapName = strR.substring(0, 1).toLowerCase() + strR.substring(1, strR.length() - 3);
                Method mapGetter = (Method) map.get(str);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, toSnakeCase(mapName), ProtoMessage.invokeMethod(mapGetter, message));
                    continue;
                }
            }
            // A plain field is printed only if some declared method is named "set" plus its name.
            // A "FooBytes" getter is skipped when "getFoo" exists, so a string field is not
            // printed a second time as bytes.
            if ((Method) map2.get("set".concat(strR)) == null
                    || (strR.endsWith("Bytes") && map.containsKey("get" + strR.substring(0, strR.length() - 5)))) {
                continue;
            }
            // Only the first letter is lowercased here, so "UserId" becomes "userId", which
            // toSnakeCase turns into "user_id".
            String string = strR.substring(0, 1).toLowerCase() + strR.substring(1);
            Method getter = (Method) map.get("get".concat(strR));
            Method hasMethod = (Method) map.get("has".concat(strR));
            if (getter != null) {
                Object value = ProtoMessage.invokeMethod(getter, message);
                boolean z = true;
                if (hasMethod == null) {
                    // Without a has-method, a field is printed only when it differs from its default value.
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        isDefault = ((Float) value).floatValue() == 0.0f;
                    } else if (value instanceof Double) {
                        isDefault = ((Double) value).doubleValue() == 0.0d;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteSequence) {
                        isDefault = value.equals(ByteSequence.EMPTY);
                    } else if (value instanceof SerializableMessage
                            ? value != ((SerializableMessage) value).getDefaultInstance()
                            : !(value instanceof Enum) || ((Enum) value).ordinal() != 0) {
                        // A message counts as default only when it is the very instance returned
                        // by getDefaultInstance, and an enum only at ordinal 0. Other types, such
                        // as Long, never count as default, so a Long zero is still printed.
                        isDefault = false;
                    } else {
                        isDefault = true;
                    }
                    if (isDefault) {
                        z = false;
                    }
                } else {
                    // With a has-method, its answer alone decides, so a field explicitly set to
                    // its default value is still printed.
                    z = (Boolean) ProtoMessage.invokeMethod(hasMethod, message);
                }
                if (z) {
                    appendField(sb, i, toSnakeCase(string), value);
                }
            }
        }
        if (message instanceof ProtoMessage.ExtendableMessage) {
            Iterator itI = ((ProtoMessage.ExtendableMessage) message).extensions.entryIterator();
            while (itI.hasNext()) {
                Map.Entry entry = (Map.Entry) itI.next();
                ((ProtoMessage.ExtensionDescriptor) entry.getKey()).getClass();
                // Every extension value is printed under the literal name "[0]"; its descriptor is
                // only checked for null.
                appendField(sb, i, "[0]", entry.getValue());
            }
        }
        UnknownFieldSet3 unknownFieldSet3 = message.unknownFields;
        if (unknownFieldSet3 != null) {
            for (int i2 = 0; i2 < unknownFieldSet3.count; i2++) {
                // Under the protobuf wire format, a tag is the field number shifted left three
                // bits plus the wire type, so >>> 3 gives the field number: tag 26 prints as field
                // 3.
                appendField(sb, i, String.valueOf(unknownFieldSet3.tags[i2] >>> 3), unknownFieldSet3.values[i2]);
            }
        }
    }
}
