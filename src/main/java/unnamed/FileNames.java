package unnamed;

/**
 * File names made from library ids.
 */
public final class FileNames {

    // Keeps letters, digits, '.', '-' and '_'; any other character becomes '_', so an id can't
    // leave its folder.
    public static String safeName(String id) {
        StringBuilder name = new StringBuilder(id.length());
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '-' || c == '_';
            name.append(plain ? c : '_');
        }
        String result = name.toString();
        return result.equals(".") || result.equals("..") ? "_" : result;
    }
}
