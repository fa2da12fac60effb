/*
 * Maps GET "/" to a view string. The "forward:" prefix makes the server serve /privacy.html
 * internally instead of redirecting the client.
 */
package com.sylelio.doukou.service;

import com.yanzhenjie.andserver.annotation.Controller;
import com.yanzhenjie.andserver.annotation.GetMapping;

/**
 * 本地服务器首页：转到隐私协议页面
 */
@Controller
public class PageController {

    @GetMapping("/")
    public String index() {
        return "forward:/privacy.html";
    }
}
