/*
 * Registers PageController with AndServer's dispatch by hand. The constructor builds one Mapping
 * for path "/" and method GET and pairs it with a handler. The framework reads getMappingMap and
 * getHost to route requests. On a match, the handler calls PageController.index and wraps the
 * returned string in an ObjectView, which carries the forward instruction on to view resolution.
 * One PageController instance is created here and shared by the adapter and its handler.
 */
package com.sylelio.doukou.service;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageControllerAdapter extends MappingAdapter {

    private PageController mHost;

    private Map<Mapping, RequestHandler> mMappingMap;

    public PageControllerAdapter() {
        this.mHost = new PageController();
        // A LinkedHashMap keeps the mappings in insertion order whenever the map is iterated.
        this.mMappingMap = new LinkedHashMap<>();

        Mapping mapping = new Mapping();
        Path path = new Path();
        path.addRule("/");
        mapping.setPath(path);
        Method method = new Method();
        method.addRule("GET");
        mapping.setMethod(method);
        // The handler receives the same mHost that getHost returns, so routing and handling both
        // refer to one controller.
        mMappingMap.put(mapping, new PageControllerIndexHandler(mHost, mapping));
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected Object getHost() {
        return mHost;
    }

    private static final class PageControllerIndexHandler extends MappingHandler {

        private final PageController mHost;

        PageControllerIndexHandler(PageController host, Mapping mapping) {
            super(host, mapping, null, null);
            this.mHost = host;
        }

        @Override
        protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
            Object o = mHost.index();
            // Passing false marks the output as a view rather than a response body, so the
            // returned "forward:" string is resolved as a view name.
            return new ObjectView(false, o);
        }
    }
}
