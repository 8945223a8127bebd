#!/usr/bin/env python3
# Writes the placeholder images the stand-in for the app's backend serves under /img/ (stubs/server/data/img).
# One solid shape on a plain background per image; colours tell the images apart. Run: python3 make-images.py
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "img")

# name: (width, height, background RGBA, shape, shape RGBA)
IMAGES = {
    "advert_1080.png": (54, 96, (255, 140, 0, 255), "circle", (255, 255, 255, 255)),   # orange advert
    "advert_720.png": (36, 64, (128, 60, 200, 255), "circle", (255, 255, 255, 255)),   # purple advert
    "advert_320.png": (32, 47, (0, 150, 136, 255), "circle", (255, 255, 255, 255)),    # teal advert
    "court_icon.png": (48, 48, (67, 160, 71, 255), "rect", (255, 255, 255, 255)),      # community icon, green
    "court_bg1.png": (96, 54, (200, 230, 201, 255), "rect", (56, 142, 60, 255)),       # community banner 1
    "court_bg2.png": (96, 54, (187, 222, 251, 255), "rect", (25, 118, 210, 255)),      # community banner 2
    "poi.png": (32, 32, (0, 0, 0, 0), "circle", (229, 57, 53, 255)),                   # place marker, red dot
    "poi_bg1.png": (96, 54, (255, 236, 179, 255), "circle", (255, 160, 0, 255)),       # place banner, amber
}


def png(w, h, bg, shape, fg):
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            if shape == "circle":
                r = min(w, h) * 0.35
                inside = (x - w / 2 + 0.5) ** 2 + (y - h / 2 + 0.5) ** 2 <= r * r
            else:
                inside = w * 0.25 <= x < w * 0.75 and h * 0.25 <= y < h * 0.75
            row += bytes(fg if inside else bg)
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))


os.makedirs(OUT, exist_ok=True)
for name, spec in IMAGES.items():
    with open(os.path.join(OUT, name), "wb") as f:
        f.write(png(*spec))
