"""Stand-in for the partner lenders' HTTP servers, which can't be had here.

Start:  python3 stubs/partners.py [PORT]      (default 8089, listens on 127.0.0.1)

The app reaches it as an HTTP proxy: run the JVM with -Dhttp.proxyHost=127.0.0.1
-Dhttp.proxyPort=PORT, and requests to the api.partner-*.example hosts land here.
The key "5" partner is called over https: with -Dhttps.proxyHost/-Dhttps.proxyPort set the same
way, its tunnel is answered with TLS under a certificate for that host that openssl makes at
start and that is written to partners-stub.pem in the temp folder, for the JVM to trust.
Replies are built from each request; accepted applications are kept in memory.
"""
import hashlib
import html
import itertools
import json
import os
import ssl
import subprocess
import sys
import tempfile
import threading
import uuid
from collections import namedtuple
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

LOCK = threading.Lock()
_counter = itertools.count(1001)
STORE = {}  # partner key -> list or dict of what was accepted

def new_id():
    with LOCK:
        return next(_counter)

def keep(partner, item, key=None, kind=list):
    with LOCK:
        box = STORE.setdefault(partner, kind())
        if kind is list:
            box.append(item)
        else:
            box[key] = item

def s(d, k):
    """Field k of a form/json object as a stripped string ('' if absent)."""
    v = d.get(k) if isinstance(d, dict) else None
    if isinstance(v, list):
        v = v[0] if v else None
    return "" if v is None else str(v).strip()

def as_list(d, k):
    v = d.get(k) if isinstance(d, dict) else None
    return v if isinstance(v, list) else ([] if v in (None, "") else [v])

def fail(code, msg, field="code", text="msg"):
    return 200, {field: code, text: msg}

def need(partner, field, ok, bad):
    """Handler for routes that only need one non-empty field; bad is the failure reply."""
    def handler(r):
        if not s(r.body, field):
            return 200, bad
        keep(partner, s(r.body, field))
        return 200, ok
    return handler

# key 1
def api1_setinfo(r):
    b = r.body
    if not s(b, "name") or not s(b, "idcard"):
        return fail(0, "姓名和身份证号不能为空", "status", "info")
    form_id, step_id, product_id = new_id(), new_id(), new_id()
    city = s(b, "citycode")
    product = {"name": f"城市{city}专享贷"} if city else None
    agreement = {"name": f"{product['name'] if product else '借款'}服务协议", "code": f"AG{product_id}"}
    keep(1, {"form_id": form_id, "product_id": product_id, "form": b, "confirmed": False}, step_id, dict)
    return 200, {"status": 1, "info": "ok", "data": {"form_id": form_id, "match_info": {
        "step_id": step_id, "product_id": product_id, "product_info": product,
        "agreement_list": [agreement]}}}

def api1_confirm(r):
    step = s(r.body, "step_id")
    with LOCK:
        app = STORE.get(1, {}).get(int(step)) if step.isdigit() else None
        if app is None:
            return fail(0, "step_id不存在", "status", "info")
        if app["confirmed"]:
            return fail(0, "该申请已确认", "status", "info")
        app["confirmed"] = True
    return 200, {"status": 1, "info": "ok"}

# key 5
def agr_template(r):
    if not r.token:
        return 401, {"message": "未登录"}
    t = html.escape(s(r.query, "type"))
    return 200, (f"<html><body><h3>{t}协议</h3><p>本《{t}协议》由用户{{$reg_user_name}}"
                 f"（用户ID：{{$reg_user_id}}，手机号：{{$reg_user_phone}}）与{{$reg_company}}"
                 f"于{{$date}}签订。</p></body></html>")

def agr_me(r):
    if not r.token:
        return 401, {"message": "未登录"}
    return 200, {"uuid": str(uuid.UUID(hashlib.md5(r.token.encode()).hexdigest()))}

def agr_apply(r):
    content, info_id = s(r.body, "content"), s(r.body, "info_id")
    if not r.token or not content or "{$" in content or not info_id:
        return 400, {"message": "token、协议内容或info_id无效"}
    item = {"id": new_id(), "info_id": r.body["info_id"], "plan_id": r.body.get("plan_id")}
    keep(5, dict(item, content=content))
    return 200, [item]

# keys 3, 9, 10, 13: non-empty json object / array
def nonempty(partner, typ, ok, msg):
    def handler(r):
        b = r.body
        if not isinstance(b, typ) or not b or (partner == 9 and not all(
                isinstance(x, int) and not isinstance(x, bool) for x in b)):
            return fail(400, msg)
        keep(partner, b)
        return 200, ok
    return handler

def chengyit(r):
    lst = r.body.get("list") if isinstance(r.body, dict) else None
    if not isinstance(lst, list) or not lst or not all(s(e, "orgId") and s(e, "planId") for e in lst):
        return fail(1001, "list为空或缺少orgId/planId")
    keep(15, lst)
    return 200, {"code": 1000, "msg": "ok"}

def orders(r):
    order, items = s(r.body, "orderId"), as_list(r.body, "orderItemIds")
    if not order or not items:
        return fail(0, "缺少orderId或orderItemIds", "rspCode", "rspMsg")
    keep(17, {"orderId": order, "orderItemIds": items})
    return 200, {"rspCode": 1, "rspMsg": "ok"}

def haohan(r):
    b = r.body if isinstance(r.body, dict) else {}
    if not s(b, "name") or len(s(b, "idno")) != 18:
        return 422, {"message": "姓名不能为空且身份证号须为18位"}
    if not s(b, "tid") or not as_list(b, "authorize"):
        return fail(1, "缺少tid或授权协议")
    keep(18, b)
    return 200, {"code": 0, "msg": "ok"}

def pudai_protocol(r):
    code = s(r.body, "code")
    if not code:
        return fail(0, "缺少协议code", "status", "info")
    e = {k: html.escape(s(r.body, k)) for k in ("code", "form_id", "product_id")}
    return 200, {"status": 1, "data": {"content": (
        f"<html><body><h3>协议 {e['code']}</h3><p>申请单 {e['form_id']}，"
        f"产品 {e['product_id']}。</p></body></html>")}}

def yql_protocol(r):
    pid = s(r.body, "id")
    if not pid:
        return fail(400, "缺少协议id")
    content = f"<html><body><h3>协议 {html.escape(pid)}</h3></body></html>"
    return 200, {"code": 200, "data": {"content": content}}

def yql_apply(r):
    b = r.body if isinstance(r.body, dict) else {}
    if not s(b, "serialNo") or not as_list(b, "protocolIds"):
        return fail(400, "缺少serialNo或protocolIds")
    keep(21, b)
    return 200, {"code": 200, "msg": "ok"}

def xxr_push(r):
    pid = s(r.body, "id")
    if not pid:
        return fail(1, "缺少id")
    order = f"NO{new_id()}"
    keep(24, {"id": pid, "order": order})
    url = f"http://{r.host}/page?" + urlencode({"id": pid, "order": order})
    return 200, {"code": 0, "data": {"url": url}}

def renyihua(r):
    tag = s(r.body, "tag")
    if not tag:
        return fail(1, "缺少tag")
    with LOCK:
        seen = STORE.setdefault(25, set())
        if tag in seen:
            return 200, {"code": 0, "data": {"result": 0, "failCause": "该产品已申请"}}
        seen.add(tag)
    url = f"http://{r.host}/jump?" + urlencode({"tag": tag})
    return 200, {"code": 0, "data": {"result": 1, "jumpUrl": url}}

def h(name):
    return f"api.partner-{name}.example"

OK = {"code": 200, "msg": "ok"}
NO_ID = {"code": 400, "msg": "缺少产品id"}
NO_PLAN = {"code": 1, "msg": "缺少planId"}
NO_PHONE = {"code": 400, "msg": "缺少手机号"}
ROUTES = {
    (h("anxin"), "/apply"): ("POST", nonempty(3, dict, OK, "申请资料为空")),
    (h("api1"), "/user/setinfo"): ("POST", api1_setinfo),
    (h("api1"), "/order/confirm"): ("POST", api1_confirm),
    (h("api2"), "/product/record"): ("POST", need("2-record", "id", OK, NO_ID)),
    (h("api2"), "/product/apply"): ("POST", need("2-apply", "id", OK, NO_ID)),
    (h("agreements"), "/agreement"): ("GET", agr_template),
    (h("agreements"), "/user/me"): ("GET", agr_me),
    (h("agreements"), "/apply"): ("POST", agr_apply),
    (h("qht"), "/plan/confirm"): ("POST", need(6, "planId", {"code": 0, "msg": "ok"}, NO_PLAN)),
    (h("wy"), "/plan/confirm"): ("POST", need(7, "planId", {"code": 0, "msg": "ok"}, NO_PLAN)),
    (h("sr"), "/protocol/agree"): ("POST", nonempty(9, list, OK, "协议id列表为空")),
    (h("sr"), "/apply"): ("POST", nonempty(9, list, OK, "产品id列表为空")),
    (h("jixiang"), "/apply"): ("POST", nonempty(10, list, {"code": 200}, "产品列表为空")),
    (h("lehua"), "/org/push"): ("POST", need(12, "phone", {"code": 200}, NO_PHONE)),
    (h("wei51"), "/apply"): ("POST", nonempty(13, dict, {"code": 200}, "申请资料为空")),
    (h("chengyit"), "/apply"): ("POST", chengyit),
    (h("youyi"), "/apply"): ("POST", need(16, "phone", {"code": 200}, NO_PHONE)),
    ("apitest.partner-orders.example", "/order/apply"): ("POST", orders),
    (h("haohan"), "/apply"): ("POST", haohan),
    (h("weihaoyong"), "/plan/dispatch"): ("POST", need(19, "planId", {"code": 0}, NO_PLAN)),
    (h("pudai"), "/protocol"): ("POST", pudai_protocol),
    (h("pudai"), "/confirm"): ("POST", need(20, "step_id", {"status": 1, "info": "ok"},
                                             {"status": 0, "info": "缺少step_id"})),
    (h("youqianlai"), "/protocol"): ("POST", yql_protocol),
    (h("youqianlai"), "/apply"): ("POST", yql_apply),
    (h("pengyue2"), "/apply"): ("POST", need(22, "phone", OK, NO_PHONE)),
    (h("xinhuadai"), "/org/push"): ("POST", need(23, "phone", {"code": 200}, NO_PHONE)),
    (h("xinxiaorong2"), "/org/push"): ("POST", xxr_push),
    (h("renyihua"), "/apply"): ("POST", renyihua),
}

Request = namedtuple("Request", "host query body token")

def parse_form(text):
    return {k: v[0] if len(v) == 1 else v for k, v in parse_qs(text, keep_blank_values=True).items()}

def tls_context():
    folder = tempfile.mkdtemp()
    key, cert = os.path.join(folder, "key.pem"), os.path.join(tempfile.gettempdir(), "partners-stub.pem")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                    "-subj", "/CN=partner stub", "-addext", "subjectAltName=DNS:" + h("agreements"),
                    "-keyout", key, "-out", cert], check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    tls = None

    def do_CONNECT(self):
        """An https tunnel: the requests that follow come over TLS and are answered as any other."""
        self.send_response(200, "Connection established")
        self.end_headers()
        self.connection = self.tls.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = self.connection.makefile("wb", 0)

    def do_GET(self): self.handle_any("GET")
    def do_POST(self): self.handle_any("POST")

    def handle_any(self, method):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        url = urlsplit(self.path)
        host = (url.hostname or (self.headers.get("Host") or "").rsplit(":", 1)[0]).lower()
        route = ROUTES.get((host, url.path))
        if route is None:
            return self.reply(404, {"message": "not found"})
        if route[0] != method:
            return self.reply(405, {"message": "method not allowed"})
        ctype = (self.headers.get("Content-Type") or "").split(";")[0].strip().lower()
        text = raw.decode("utf-8", "replace")
        body = {}
        if ctype == "application/json":
            try:
                body = json.loads(text)
            except ValueError:
                body = None
        elif ctype == "application/x-www-form-urlencoded":
            body = parse_form(text)
        req = Request(host, parse_form(url.query), body, (self.headers.get("token") or "").strip())
        self.reply(*route[1](req))

    def reply(self, status, payload):
        if isinstance(payload, str):
            data, ctype = payload.encode("utf-8"), "text/plain; charset=utf-8"
        else:
            data = json.dumps(payload, ensure_ascii=False).encode("utf-8")
            ctype = "application/json; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    Handler.tls = tls_context()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"partner stub listening on 127.0.0.1:{port}", file=sys.stderr)
    server.serve_forever()
