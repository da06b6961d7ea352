/*
 * Renders a ProtoMessage2 as indented text by reflecting over its declared methods. printMessage
 * collects setters, has-methods and getters, walks the getters in name order, and hands each value
 * that should be shown to printField. printField expands lists and maps into repeated entries,
 * turns camel-case names into snake case, and quotes strings and bytes. It recurses into nested
 * messages and map entries with two more spaces of indent. Extensions and unknown fields follow
 * the regular fields. All output goes into the caller's StringBuilder, and each field starts on a
 * new line.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Prints a {@link ProtoMessage2} as indented text, one field per line.
 */
public final class ProtoTextPrinter {

  /**
   * Shared run of 80 spaces; indentation is copied from it in chunks.
   */
  public static final char[] SPACES = new char[80];

  static {
    Arrays.fill(SPACES, ' ');
  }

  public static void appendIndent(int indent, StringBuilder buf) {
    // Copies at most 80 spaces per step; for example, an indent of 170 appends 80, then 80, then
    // 10.
    for (; indent > 0; indent -= indent > SPACES.length ? SPACES.length : indent) {
      buf.append(SPACES, 0, indent > SPACES.length ? SPACES.length : indent);
    }
  }

  public static void printField(StringBuilder buf, int indent, String name, Object object) {
    // Each list element prints as its own line under the same name, so an empty list prints
    // nothing.
    if (object instanceof List) {
      for (Object item : (List<?>) object) {
        printField(buf, indent, name, item);
      }
      return;
    }

    // Each map entry likewise becomes a separate key/value block under the map's field name.
    if (object instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
        printField(buf, indent, name, entry);
      }
      return;
    }

    buf.append('\n');
    appendIndent(indent, buf);
    // For example, "fooBarBaz" becomes "foo_bar_baz"; a leading capital is lowered with no
    // underscore, and an empty name is written unchanged.
    if (!name.isEmpty()) {
      // Camel case to snake case.
      StringBuilder temp = new StringBuilder();
      temp.append(Character.toLowerCase(name.charAt(0)));
      for (int i = 1; i < name.length(); ++i) {
        char ch = name.charAt(i);
        if (Character.isUpperCase(ch)) {
          temp.append("_");
        }
        temp.append(Character.toLowerCase(ch));
      }
      name = temp.toString();
    }
    buf.append(name);

    // Strings are encoded to bytes and escaped the same way as ByteString2 values.
    if (object instanceof String) {
      buf.append(": \"");
      buf.append(TextEscaper.escape(
          new ByteString2.LiteralByteString(((String) object).getBytes(StringEncoding.CHARSET))));
      buf.append('"');
    } else if (object instanceof ByteString2) {
      buf.append(": \"");
      buf.append(TextEscaper.escape((ByteString2) object));
      buf.append('"');
    } else if (object instanceof ProtoMessage2) {
      buf.append(" {");
      printMessage((ProtoMessage2) object, buf, indent + 2);
      buf.append("\n");
      appendIndent(indent, buf);
      buf.append("}");
    } else if (object instanceof Map.Entry) {
      buf.append(" {");
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
      printField(buf, indent + 2, "key", entry.getKey());
      printField(buf, indent + 2, "value", entry.getValue());
      buf.append("\n");
      appendIndent(indent, buf);
      buf.append("}");
    } else {
      // Any other value, such as a number, boolean or enum, is appended in its string form.
      buf.append(": ");
      buf.append(object);
    }
  }

  public static void printMessage(
      ProtoMessage2 message, StringBuilder buf, int indent) {
    // Setter names only decide which getters count as fields; has- and get-methods must also be
    // public and take no arguments.
    Set<String> setters = new HashSet<String>();
    Map<String, Method> has = new HashMap<String, Method>();
    // The TreeMap keeps getters sorted by name, so fields print in alphabetical order of their
    // getter.
    Map<String, Method> getters = new TreeMap<String, Method>();

    for (Method method : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
        continue;
      }

      if (method.getName().startsWith("set")) {
        setters.add(method.getName());
      } else if (Modifier.isPublic(method.getModifiers())
          && method.getParameterTypes().length == 0) {
        if (method.getName().startsWith("has")) {
          has.put(method.getName(), method);
        } else if (method.getName().startsWith("get")) {
          getters.put(method.getName(), method);
        }
      }
    }

    for (Map.Entry<String, Method> getter : getters.entrySet()) {
      String field = getter.getKey().substring("get".length());
      // Repeated fields: getTagsList returning a List prints each element under "Tags". OrBuilder
      // views and a bare getList are excluded.
      if (field.endsWith("List") && !field.endsWith("OrBuilderList") && !field.equals("List")) {
        Method getList = getter.getValue();
        if (getList != null && getList.getReturnType().equals(List.class)) {
          String singularField = field.substring(0, field.length() - "List".length());
          Object list = ProtoMessage2.invokeGetter(getList, message);
          printField(buf, indent, singularField, list);
          continue;
        }
      }

      // Map fields print under the name without "Map" only when the getter is public, not
      // deprecated and returns Map; otherwise the checks below apply.
      if (field.endsWith("Map") && !field.equals("Map")) {
        Method getMap = getter.getValue();
        if (getMap != null
            && getMap.getReturnType().equals(Map.class)
            && !getMap.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(getMap.getModifiers())) {
          String singularField = field.substring(0, field.length() - "Map".length());
          Object map = ProtoMessage2.invokeGetter(getMap, message);
          printField(buf, indent, singularField, map);
          continue;
        }
      }

      // Any remaining getter counts as a field only when a matching setX method exists.
      if (!setters.contains("set" + field)) {
        continue;
      }

      // getXBytes is skipped when getX also exists, so a string field is not printed a second time
      // as bytes.
      if (field.endsWith("Bytes") && getters.containsKey("get" + field.substring(
          0, field.length() - "Bytes".length()))) {
        continue;
      }
      Method getMethod = getter.getValue();
      Method hasMethod = has.get("has" + field);

      if (getMethod != null) {
        Object value = ProtoMessage2.invokeGetter(getMethod, message);
        boolean store;
        if (hasMethod == null) {
          // Without a has-method, only values other than the default are printed.
          if (value instanceof Boolean) {
            store = (Boolean) value;
          } else if (value instanceof Integer) {
            store = ((Integer) value).intValue() != 0;
          } else if (value instanceof Float) {
            // Raw bits are compared, so -0.0f counts as set while 0.0f does not.
            store = Float.floatToRawIntBits((Float) value) != 0;
          } else if (value instanceof Double) {
            store = Double.doubleToRawLongBits((Double) value) != 0;
          } else if (value instanceof String) {
            store = !value.equals("");
          } else if (value instanceof ByteString2) {
            store = !value.equals(ByteString2.EMPTY);
          } else if (value instanceof ProtoMessageLite) {
            // A nested message counts as set unless it is the default instance itself, compared by
            // identity.
            store = value != ((ProtoMessageLite) value).getDefaultInstanceForType();
          } else if (value instanceof Enum) {
            store = ((Enum) value).ordinal() != 0;
          } else {
            // Types not listed above are always printed.
            store = true;
          }
        } else {
          // With a has-method, presence alone decides, so a field explicitly set to its default
          // value still prints.
          store = (Boolean) ProtoMessage2.invokeGetter(hasMethod, message);
        }
        if (store) {
          printField(buf, indent, field, value);
        }
      }
    }

    // Extension values are printed under the name "[0]".
    if (message instanceof ProtoMessage2.ExtendableMessage) {
      Iterator<?> iterator = ((ProtoMessage2.ExtendableMessage) message).extensions.iterator();
      while (iterator.hasNext()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
        printField(buf, indent, "[0]", entry.getValue());
      }
    }

    // Unknown fields are printed by field number.
    final UnknownFieldSet2 unknown = message.unknownFields;
    if (unknown != null) {
      for (int i = 0; i < unknown.count; i++) {
        final int tag = unknown.tags[i];
        // Shifting off the low three bits leaves the field number; for example, tag 26 gives field
        // 3.
        final int number = tag >>> 3;
        printField(buf, indent, String.valueOf(number), unknown.values[i]);
      }
    }
  }
}
