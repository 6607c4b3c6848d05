package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * An album of the app (its members come with the album screens).
 */
@Keep
public class MyAlbumBean {
}
