// Part of the shop backend stand-in: the app's response envelope.
package shopserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    final Map<String, Object> map = new LinkedHashMap<>();

    private Reply(int code, String msg) {
        map.put("code", code);
        map.put("msg", msg);
    }

    static Reply ok(Object data) {
        Reply r = new Reply(0, "操作成功");
        r.map.put("data", data);
        return r;
    }

    /** A RuoYi-style page of the request's pageNum and pageSize (10 by default): {code, msg, total, rows}; data is added only when given. */
    static Reply page(Req req, List<?> all, Object data) {
        int pageNum = Math.max(1, req.i("pageNum")), pageSize = req.i("pageSize") > 0 ? req.i("pageSize") : 10;
        Reply r = new Reply(0, "查询成功");
        r.map.put("total", all.size());
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        r.map.put("rows", all.subList(from, Math.min(all.size(), from + pageSize)));
        if (data != null) r.map.put("data", data);
        return r;
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg);
    }

    /** Thrown by a handler to answer with an error code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }
}
