# A stand-in for a network's UPnP devices, not a real device: one per NAME.
import socket
import sys
import threading
from http.server import BaseHTTPRequestHandler, HTTPServer

port, names = int(sys.argv[1]), sys.argv[2:]


class Description(BaseHTTPRequestHandler):
    def do_GET(self):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(f'<device><friendlyName>{names[int(self.path[1:])]}</friendlyName></device>'.encode())


http = HTTPServer(('127.0.0.1', port), Description)
udp = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
udp.bind(http.server_address)
threading.Thread(target=http.serve_forever).start()
print('ready', flush=True)
while True:
    sender = udp.recvfrom(2048)[1]
    for i in range(len(names)):
        udp.sendto(b'HTTP/1.1 200 OK\r\nLOCATION: http://127.0.0.1:%d/%d\r\n\r\n' % (port, i), sender)
