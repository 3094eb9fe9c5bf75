package com.example.x5web;

public class X5WebViewActivity {
}
