package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One sent or received batch of one type (the SelectFileBean type codes), with its time.
 */
@Keep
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
