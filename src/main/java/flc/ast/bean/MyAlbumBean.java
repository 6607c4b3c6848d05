package flc.ast.bean;

/**
 * An album of the user's (kept by TransferRecordStore).
 */
public class MyAlbumBean {
}
