package flc.ast.bean;

import java.util.List;

/**
 * One transfer record: when it happened, the type of its files (as in SelectFileBean) and the files.
 */
public class TransferRecordBean {

    private String time;
    private int type;
    private List<SelectFileBean> list;

    public TransferRecordBean(String time, int type, List<SelectFileBean> list) {
        this.time = time;
        this.type = type;
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public List<SelectFileBean> getList() {
        return list;
    }
}
