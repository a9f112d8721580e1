#!/usr/bin/env python3
"""Stand-in for the app's config and policy server (the real one is not reachable here).

Usage: python3 server.py [PORT]   (default 8089; listens on 127.0.0.1)
The app's base url is then http://127.0.0.1:PORT/m/. Answers, as UTF-8 JSON, from data.json
beside this script:
  POST /m/api/queryConfigByKey  form field key     -> the config stored under that key
  POST /m/api/getPolicy         form field umengid -> the policy page for that id, HTML-escaped
Each request is logged on stderr.
"""
import html
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")


def query_config(data, form):
    key = form.get("key", "")
    entry = data["configs"].get(key)
    if entry is None:
        return {"code": 404, "closeAd": 0, "vacation": 0, "msg": "no config for key %r" % key}
    return {"code": 200, "closeAd": entry["closeAd"], "vacation": entry["vacation"], "obj": entry["obj"]}


def get_policy(data, form):
    page = data["policies"].get(form.get("umengid", ""))
    return {"code": 200, "obj": {} if page is None else {"privContent": html.escape(page)}}


ROUTES = {"/m/api/queryConfigByKey": query_config, "/m/api/getPolicy": get_policy}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path.split("?", 1)[0])
        if route is None:
            return self.answer(404, {"code": 404, "msg": "no such api: " + self.path})
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        with open(DATA, encoding="utf-8") as f:
            data = json.load(f)  # read at each request, so edits apply without a restart
        self.answer(200, route(data, form))

    def do_GET(self):
        self.answer(405, {"code": 405, "msg": "use POST"})

    def answer(self, status, payload):
        raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def log_message(self, fmt, *args):  # BaseHTTPRequestHandler already writes to stderr
        sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    sys.stderr.write("stand-in server on http://127.0.0.1:%d/m/\n" % port)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
