package flc.ast.bean;

/**
 * A sent or received file record (issue 8 gives it its fields).
 */
public class TransferRecordBean {
}
