package com.dasc.base_self_innovate.model;

import java.util.List;

/**
 * The app's settings from the backend, loaded at the start: where the location file is, where
 * static files are served from, and the personal labels to choose from.
 */
public class ConfigResponse {
    private ConfigVo configVo;
    private InitDataVo initDataVo;
    private List<String> labelFemaleTypes;

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public List<String> getLabelFemaleTypes() {
        return labelFemaleTypes;
    }

    public static class ConfigVo {
        /**
         * The provinces-and-cities JSON file to download.
         */
        private String locationDataUrl;

        public String getLocationDataUrl() {
            return locationDataUrl;
        }
    }

    public static class InitDataVo {
        /**
         * Base address of static files, ending with "/", so a relative path can be appended.
         */
        private String staticUrl;

        public String getStaticUrl() {
            return staticUrl;
        }
    }
}
