package com.example.utils;

public final class R { private R() {} }
