#version 150

uniform sampler2D Sampler0;
uniform float GameTime;

in vec4 vertexColor;
in vec2 texCoord0;

out vec4 fragColor;

// Rotates the colour about the grey axis: a hue shift by the angle, one full turn every 10 seconds of game time.
vec3 hueShift(vec3 color, float angle) {
    const vec3 grey = vec3(0.57735);
    float c = cos(angle);
    return color * c + cross(grey, color) * sin(angle) + grey * dot(grey, color) * (1.0 - c);
}

void main() {
    vec4 color = texture(Sampler0, texCoord0) * vertexColor;
    if (color.a < 0.1) {
        discard;
    }
    fragColor = vec4(hueShift(color.rgb, GameTime * 120.0 * 6.2831853), color.a);
}
