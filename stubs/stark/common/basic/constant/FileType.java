// Replacement for the maker's file kinds (not served): the kinds a transferred file is sent as.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
